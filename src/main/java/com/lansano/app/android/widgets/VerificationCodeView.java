/*
 * Draws a four-character verification code as a distorted image. Setting the code or the first
 * size change calls createCodeBitmap. It draws randomly rotated characters in shuffled colours
 * onto an off-screen bitmap, warps that bitmap through a 4x3 mesh into codeBitmap, then strokes
 * two random curves over it, and onDraw only copies codeBitmap to the screen. The fields mWidth,
 * mHeight and isInitialized are set by onSizeChanged and gate all drawing, so a code set before
 * layout is drawn once the view gets its size. Each refresh rebuilds curves, angles and colours
 * from the shared Random.
 */
package com.lansano.app.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lansano.app.android.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class VerificationCodeView extends View {
    public static final Companion Companion = new Companion();
    private static final int meshColumns = 4;
    private static final int meshRows = 3;
    private HashMap _$_findViewCache;
    /**
     * A 4x3 mesh has 5 by 4 vertices, which is 20, the count drawBitmapMesh needs. verts and origs
     * hold these vertices as x,y pairs in row-major order.
     */
    private final int vertexCount = ((meshColumns + 1) * (meshRows + 1));
    // 网格顶点坐标：verts 用于扭曲绘制，origs 保存原始位置
    private final float[] verts = new float[vertexCount * 2];
    private final float[] origs = new float[vertexCount * 2];
    /**
     * Palette shared by the characters and the curves; its four entries match the four characters,
     * so each character gets a different entry.
     */
    private final int[] colors = new int[]{-42663, -13584704, -11821313, -678365};
    private final ArrayList<Path> mPaths = new ArrayList();
    private Random mRandom;
    private int mWidth;
    private int mHeight;
    private Bitmap codeBitmap;
    /**
     * Set only by onSizeChanged; createCodeBitmap does nothing until then.
     */
    private boolean isInitialized;
    private Paint linePaint;
    private Paint textPaint;
    private Rect textBound;
    private String verCode;

    public static final class Companion {
        private Companion() {
        }
    }

    public final String getVerCode() {
        return this.verCode;
    }

    /**
     * Before the view has a size the refresh draws nothing, and the stored code is drawn on the
     * first size change.
     */
    public final void setVerCode(String str) {
        this.verCode = str;
        refreshCode();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST side takes mWidth, so AT_MOST on
        // both sides gives a square, and other modes keep the size from super. Until the first size
        // change sets mWidth, every side keeps the size from super.
        if (this.mWidth == 0) {
            return;
        }
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(this.mWidth, this.mWidth);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(this.mWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, this.mWidth);
        }
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Width and height come from the view's bounds rather than from the callback arguments.
        RectF rectF = new RectF((float) getLeft(), (float) getTop(), (float) getRight(), (float) getBottom());
        this.mWidth = (int) (rectF.right - rectF.left);
        this.mHeight = (int) (rectF.bottom - rectF.top);
        this.isInitialized = true;
        createCodeBitmap();
    }

    public VerificationCodeView(Context context) {
        this(context, null, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    private final void initView() {
        this.mRandom = new Random();
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(Color.BLACK);
        this.linePaint.setStrokeWidth(5.0f);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // Starting size only; createCodeBitmap replaces it with a third of the view width whenever
        // a four-character code is drawn.
        this.textPaint.setTextSize((float) ToastUtils.dp2px(getContext(), 30.0f));
        this.textPaint.setShadowLayer(5.0f, 3.0f, 3.0f, -6710887);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint.setTextScaleX(0.8f);
        this.textPaint.setColor(Color.GREEN);
        this.textBound = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = this.codeBitmap;
        // Nothing to draw before the first size change has created the bitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
    }

    private final void createCodeBitmap() {
        if (this.isInitialized) {
            this.mPaths.clear();
            // 两条随机干扰曲线
            for (int i = 0; i <= 1; i++) {
                Path path = new Path();
                // nextInt needs a positive bound, so width and height must be at least 3 pixels.
                // For a 300x150 view, start x falls in 10..109, end x in 140..289, start y in
                // 10..59 and end y in 65..139.
                int startX = this.mRandom.nextInt(this.mWidth / 3) + 10;
                int startY = this.mRandom.nextInt(this.mHeight / 3) + 10;
                int endX = this.mRandom.nextInt(this.mWidth / 2) + (this.mWidth / 2) - 10;
                int endY = this.mRandom.nextInt(this.mHeight / 2) + (this.mHeight / 2) - 10;
                path.moveTo((float) startX, (float) startY);
                // The control point is half the absolute x and y distances between the ends, used
                // as coordinates from the view origin rather than from the start point.
                path.quadTo((float) (Math.abs(endX - startX) / 2), (float) (Math.abs(endY - startY) / 2), (float) endX, (float) endY);
                this.mPaths.add(path);
            }
            // Text goes to a separate transparent bitmap so it can be warped as a whole; a new
            // codeBitmap replaces the previous one on every call.
            Bitmap textBitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
            this.codeBitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            Canvas codeCanvas = new Canvas(this.codeBitmap);
            canvas.drawColor(0);
            if (this.verCode != null) {
                // A code that is not exactly four characters draws no text, which leaves only the
                // curves.
                if (this.verCode.length() == 4) {
                    // For a 300-pixel-wide view the text size becomes 100 pixels.
                    this.textPaint.setTextSize((float) (this.mWidth / 3));
                    this.textPaint.getTextBounds(this.verCode, 0, 4, this.textBound);
                    // Average glyph width. Characters are placed at x = 20 + i * width * 1.6, so a
                    // width of 40 puts them at 20, 84, 148 and 212.
                    int width = this.textBound.width() / 4;
                    int[] colorIndexes = shuffledIndices(4);
                    // 每个字符随机旋转后绘制
                    for (int i2 = 0; i2 < 4; i2++) {
                        // The angle is 0..14 degrees and is negated unless the second draw gives
                        // 1, so each character tilts up to 14 degrees either way around the view
                        // centre.
                        int angle = this.mRandom.nextInt(15);
                        if (this.mRandom.nextInt(2) != 1) {
                            angle = -angle;
                        }
                        // save and restore keep each rotation to its own character.
                        canvas.save();
                        canvas.rotate((float) angle, (float) (this.mWidth / 2), (float) (this.mHeight / 2));
                        this.textPaint.setColor(this.colors[colorIndexes[i2]]);
                        // The baseline sits at two thirds of the view height.
                        canvas.drawText(String.valueOf(this.verCode.charAt(i2)), 20f + (float) i2 * width * 1.6f, (float) (this.mHeight * 2) / 3.0f, this.textPaint);
                        canvas.restore();
                    }
                }
            }
            float width2 = (float) textBitmap.getWidth();
            float height = (float) textBitmap.getHeight();
            int i3 = 0;
            int i4 = 0;
            while (i4 <= meshRows) {
                int i5;
                // y of this vertex row; the grid spacing is width/4 across and height/3 down.
                float f7 = (height / ((float) meshRows)) * ((float) i4);
                for (i5 = 0; i5 <= meshColumns; i5++) {
                    float f8 = (width2 / ((float) meshColumns)) * ((float) i5);
                    this.verts[i3 * 2] = f8;
                    this.origs[i3 * 2] = this.verts[i3 * 2];
                    this.verts[(i3 * 2) + 1] = f7;
                    this.origs[(i3 * 2) + 1] = this.verts[(i3 * 2) + 1];
                    i3++;
                }
                i4++;
            }
            // 偏移部分网格顶点，使文字产生扭曲
            float f9 = (height / ((float) meshRows)) / 3.0f;
            this.verts[12] = this.verts[12] - f9;
            this.verts[13] = this.verts[13] + f9;
            this.verts[16] = this.verts[16] + f9;
            this.verts[17] = this.verts[17] - f9;
            this.verts[24] = this.verts[24] + f9;
            this.verts[25] = this.verts[25] + f9;
            // With no colour array and no paint, the pixels are only resampled through the
            // displaced grid.
            codeCanvas.drawBitmapMesh(textBitmap, meshColumns, meshRows, this.verts, 0, null, 0, null);
            int size = this.mPaths.size();
            // The curves are drawn after the mesh, so they lie over the warped text without being
            // warped. With two paths the indices are 0 and 1, so the curves take the first two
            // palette entries in some order.
            int[] lineColorIndexes = shuffledIndices(size);
            for (int i6 = 0; i6 < size; i6++) {
                this.linePaint.setColor(this.colors[lineColorIndexes[i6]]);
                codeCanvas.drawPath(this.mPaths.get(i6), this.linePaint);
            }
        }
    }

    /**
     * 返回 0..i-1 随机打乱后的下标数组
     */
    private final int[] shuffledIndices(int i) {
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = i2;
        }
        for (int i3 = 0; i3 < i; i3++) {
            // Each pass swaps two random positions and skips equal picks, so the array always
            // stays a permutation of 0..i-1; an i of 0 gives an empty array.
            int abs = Math.abs(this.mRandom.nextInt()) % i;
            int abs2 = Math.abs(this.mRandom.nextInt()) % i;
            if (abs != abs2) {
                int i4 = iArr[abs];
                iArr[abs] = iArr[abs2];
                iArr[abs2] = i4;
            }
        }
        return iArr;
    }

    public final void refreshCode() {
        // Each call draws new curves, angles and colours even when the code is unchanged;
        // invalidate makes onDraw show the new bitmap.
        createCodeBitmap();
        invalidate();
    }

    /**
     * Same lazy id cache as in the activity: a miss calls findViewById and stores the result.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
