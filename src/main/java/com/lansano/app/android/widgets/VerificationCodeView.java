package com.lansano.app.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    /**
     * A mesh of 4 x 3 cells gives 5 x 4 = 20 vertices, so verts and origs hold 40 floats.
     */
    private static final int meshColumns = 4;
    private static final int meshRows = 3;
    private HashMap _$_findViewCache;
    private final int vertexCount = ((meshColumns + 1) * (meshRows + 1));
    // 网格顶点坐标：verts 用于扭曲绘制，origs 保存原始位置
    private final float[] verts = new float[vertexCount * 2];
    private final float[] origs = new float[vertexCount * 2];
    /**
     * Characters use all four colors in shuffled order, while the two curves only ever use the
     * first two.
     */
    private final int[] colors = new int[]{-42663, -13584704, -11821313, -678365};
    private final ArrayList<Path> mPaths = new ArrayList();
    private Random mRandom;
    private int mWidth;
    private int mHeight;
    private Bitmap codeBitmap;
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
     * Redraws at once; before the first size change only the value is kept.
     */
    public final void setVerCode(String str) {
        this.verCode = str;
        refreshCode();
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size2 = MeasureSpec.getSize(i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. An AT_MOST side takes mWidth, so AT_MOST on
        // both sides gives a square, and other modes keep the size from super. Until the first size
        // change sets mWidth, every side keeps the size from super.
        if (this.mWidth == 0) {
            return;
        }
        if (mode == Integer.MIN_VALUE && mode2 == Integer.MIN_VALUE) {
            setMeasuredDimension(this.mWidth, this.mWidth);
        } else if (mode == Integer.MIN_VALUE) {
            setMeasuredDimension(this.mWidth, size2);
        } else if (mode2 == Integer.MIN_VALUE) {
            setMeasuredDimension(size, this.mWidth);
        }
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        RectF rectF = new RectF((float) getLeft(), (float) getTop(), (float) getRight(), (float) getBottom());
        // Size comes from the new layout bounds; until this runs, createCodeBitmap does nothing.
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
        Paint paint = this.linePaint;
        paint.setAntiAlias(true);
        paint = this.linePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint = this.linePaint;
        paint.setColor(-16777216);
        paint = this.linePaint;
        paint.setStrokeWidth(5.0f);
        paint = this.linePaint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint();
        paint = this.textPaint;
        paint.setAntiAlias(true);
        Paint paint2 = this.textPaint;
        Context context = getContext();
        paint2.setTextSize((float) ToastUtils.dp2px(context, 30.0f));
        paint2 = this.textPaint;
        paint2.setShadowLayer(5.0f, 3.0f, 3.0f, -6710887);
        paint2 = this.textPaint;
        paint2.setTypeface(Typeface.DEFAULT_BOLD);
        paint2 = this.textPaint;
        paint2.setTextScaleX(0.8f);
        paint2 = this.textPaint;
        paint2.setColor(-16711936);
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
                Random random = this.mRandom;
                // nextInt needs a positive bound, so width and height must be at least 3 px. The
                // start lies in the top-left third and the end in the lower-right half, each
                // shifted by 10 px.
                int nextInt = random.nextInt(this.mWidth / 3) + 10;
                Random random2 = this.mRandom;
                int nextInt2 = random2.nextInt(this.mHeight / 3) + 10;
                random2 = this.mRandom;
                int nextInt3 = random2.nextInt(this.mWidth / 2) + (this.mWidth / 2) - 10;
                Random random3 = this.mRandom;
                int nextInt4 = random3.nextInt(this.mHeight / 2) + (this.mHeight / 2) - 10;
                path.moveTo((float) nextInt, (float) nextInt2);
                // The control point is half the start-to-end distance on each axis, e.g. start
                // (20, 15) and end (200, 70) give (90, 27).
                path.quadTo((float) (Math.abs(nextInt3 - nextInt) / 2), (float) (Math.abs(nextInt4 - nextInt2) / 2), (float) nextInt3, (float) nextInt4);
                this.mPaths.add(path);
            }
            // Text is drawn on this scratch bitmap, then warped through the mesh into codeBitmap.
            Bitmap createBitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
            this.codeBitmap = Bitmap.createBitmap(this.mWidth, this.mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Canvas canvas2 = new Canvas(this.codeBitmap);
            canvas.drawColor(0);
            if (this.verCode != null) {
                String str = this.verCode;
                // Only a code of exactly four characters is drawn; any other code leaves just the
                // curves.
                if (str.length() == 4) {
                    Paint paint = this.textPaint;
                    // Text size follows the width, and textBound is measured at that size, so
                    // character spacing scales with the view.
                    paint.setTextSize((float) (this.mWidth / 3));
                    paint = this.textPaint;
                    paint.getTextBounds(this.verCode, 0, 4, this.textBound);
                    Rect rect = this.textBound;
                    int width = rect.width() / 4;
                    int[] colorIndexes = shuffledIndices(4);
                    // 每个字符随机旋转后绘制
                    for (int i2 = 0; i2 < 4; i2++) {
                        Random random4 = this.mRandom;
                        // The angle falls between -14 and 14 degrees about the view center; save
                        // and restore keep rotations from stacking.
                        int nextInt5 = random4.nextInt(15);
                        Random random5 = this.mRandom;
                        if (random5.nextInt(2) != 1) {
                            nextInt5 = -nextInt5;
                        }
                        canvas.save();
                        canvas.rotate((float) nextInt5, (float) (this.mWidth / 2), (float) (this.mHeight / 2));
                        Paint paint2 = this.textPaint;
                        paint2.setColor(this.colors[colorIndexes[i2]]);
                        String str2 = this.verCode;
                        str = String.valueOf(str2.charAt(i2));
                        // x = 20 + i * (bound width / 4) * 1.6, and the baseline sits at two
                        // thirds of the height; e.g. bound width 200 puts characters at 20, 100,
                        // 180 and 260.
                        float f = (float) 20;
                        float f2 = (float) i2;
                        float f3 = (float) width;
                        float f4 = (float) (this.mHeight * 2);
                        float f5 = 3.0f;
                        float f6 = (f2 * f3) * 1.6f;
                        paint = this.textPaint;
                        canvas.drawText(str, f + f6, f4 / f5, paint);
                        canvas.restore();
                    }
                }
            }
            float width2 = (float) createBitmap.getWidth();
            float height = (float) createBitmap.getHeight();
            int i3 = 0;
            int i4 = 0;
            // Vertices are filled row by row, five per row, and origs keeps the unshifted copy.
            while (i4 <= meshRows) {
                int i5;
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
            // Pairs 12/13, 16/17 and 24/25 are vertices 6, 8 and 12: row 1 columns 1 and 3, and
            // row 2 column 2.
            this.verts[12] = this.verts[12] - f9;
            this.verts[13] = this.verts[13] + f9;
            this.verts[16] = this.verts[16] + f9;
            this.verts[17] = this.verts[17] - f9;
            this.verts[24] = this.verts[24] + f9;
            this.verts[25] = this.verts[25] + f9;
            // Curves are drawn after the warp so they stay undistorted.
            canvas2.drawBitmapMesh(createBitmap, meshColumns, meshRows, this.verts, 0, null, 0, null);
            int size = this.mPaths.size();
            int[] lineColorIndexes = shuffledIndices(size);
            for (int i6 = 0; i6 < size; i6++) {
                Path path2 = (Path) this.mPaths.get(i6);
                Paint paint3 = this.linePaint;
                paint3.setColor(this.colors[lineColorIndexes[i6]]);
                paint3 = this.linePaint;
                canvas2.drawPath(path2, paint3);
            }
        }
    }

    /**
     * 返回 0..i-1 随机打乱后的下标数组
     */
    private final int[] shuffledIndices(int i) {
        // Returns an empty array for i = 0; swaps keep each index exactly once, so the chosen
        // colors never repeat.
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = i2;
        }
        for (int i3 = 0; i3 < i; i3++) {
            Random random = this.mRandom;
            int abs = Math.abs(random.nextInt()) % i;
            Random random2 = this.mRandom;
            int abs2 = Math.abs(random2.nextInt()) % i;
            if (abs != abs2) {
                int i4 = iArr[abs];
                iArr[abs] = iArr[abs2];
                iArr[abs2] = i4;
            }
        }
        return iArr;
    }

    public final void refreshCode() {
        createCodeBitmap();
        invalidate();
    }

    /**
     * Same per-id cache; null results are looked up again.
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
