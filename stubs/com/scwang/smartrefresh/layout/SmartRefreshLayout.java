// Stand-in for SmartRefreshLayout: a vertical layout around one content child (from XML), with a header that
// shows while refreshing and a footer that shows while loading more or when nothing more is left. Pulling the
// content down past its top refreshes, pulling it up past its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static Creator headerCreator = (context, layout) -> new BezierCircleHeader(context);
    private static Creator footerCreator = (context, layout) -> new ClassicsFooter(context);
    private final int touchSlop;
    private final float triggerDistance;
    private View content;
    private Component header;
    private Component footer;
    private int[] primaryColors;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean loadMoreEnabled = true;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(Creator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(Creator creator) {
        footerCreator = creator;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        header = headerCreator.create(getContext(), this);
        addView((View) header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = footerCreator.create(getContext(), this);
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    @Override public void setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) primaryColors[i] = getResources().getColor(primaryColorIds[i]);
        applyColors();
    }

    private void applyColors() {
        if (primaryColors == null || footer == null) return;
        header.setPrimaryColors(primaryColors);
        footer.setPrimaryColors(primaryColors);
    }

    private void update() {
        header.onStateChanged(refreshing ? State.REFRESHING : State.NONE);
        footer.onStateChanged(loading ? State.LOADING : noMoreData ? State.NO_MORE_DATA : State.NONE);
    }

    /** Sets the refresh and load-more listener. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Enables or disables loading more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Starts refreshing now: shows the header and calls the listener's refresh. */
    public void autoRefresh() {
        // The listener is called at once here, while the library's autoRefresh first animates the
        // header open and calls it afterwards.
        if (refreshing) return;
        refreshing = true;
        update();
        if (listener != null) listener.onRefresh(this);
    }

    private void loadMore() {
        if (!loadMoreEnabled || noMoreData || loading || refreshing || listener == null) return;
        loading = true;
        update();
        listener.onLoadMore(this);
    }

    /** Finishes refreshing. */
    public void finishRefresh() {
        refreshing = false;
        update();
    }

    /** Finishes loading more. */
    public void finishLoadMore() {
        loading = false;
        update();
    }

    /** Finishes loading more and marks that there is no more data. */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        update();
    }

    /** Sets whether there is no more data to load. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        update();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        float dy = event.getY() - downY;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > touchSlop && !content.canScrollVertically(-1) || dy < -touchSlop && !content.canScrollVertically(1));
    }

    /**
     * Unlike the library, neither content nor header follows the finger; only the lift is judged,
     * and a pull of over 60 dp down refreshes or up loads more, e.g. at density 2 a 100 px pull is
     * under the 120 px trigger and does nothing.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > triggerDistance) autoRefresh();
            else if (dy < -triggerDistance) loadMore();
        }
        return true;
    }
}
