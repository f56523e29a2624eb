// Stand-in for SmartRefreshLayout's BezierCircleHeader: a pulsing circle in the accent color, shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BezierCircleHeader extends View implements RefreshLayout.Component {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BezierCircleHeader(Context context) {
        super(context);
        setMinimumHeight((int) (100 * getResources().getDisplayMetrics().density));
        setVisibility(GONE);
    }

    @Override public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) paint.setColor(colors[1]);
    }

    /**
     * The header stays gone until refreshing starts, while the library's header already shows and
     * follows the drag during the pull.
     */
    @Override public void onStateChanged(RefreshLayout.State state) {
        setVisibility(state == RefreshLayout.State.REFRESHING ? VISIBLE : GONE);
    }

    @Override protected void onDraw(Canvas canvas) {
        float pulse = (SystemClock.uptimeMillis() % 1000) / 1000f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 6f * (1 + pulse / 2), paint);
        postInvalidateOnAnimation();
    }
}
