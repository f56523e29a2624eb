// Stand-in for SmartRefreshLayout's ClassicsFooter: a text line telling that more is loading or that nothing more is left.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView implements RefreshLayout.Component {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setVisibility(GONE);
    }

    /** Sets the text size in sp. */
    public ClassicsFooter setTextSizeTitle(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    @Override public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override public void onStateChanged(RefreshLayout.State state) {
        setVisibility(state == RefreshLayout.State.LOADING || state == RefreshLayout.State.NO_MORE_DATA ? VISIBLE : GONE);
        setText(state == RefreshLayout.State.NO_MORE_DATA ? "没有更多数据了" : "正在加载...");
    }
}
