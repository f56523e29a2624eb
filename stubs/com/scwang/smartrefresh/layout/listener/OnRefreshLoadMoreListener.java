// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** Load more. */
    void onLoadMore(RefreshLayout refreshLayout);

    /** Refresh. */
    void onRefresh(RefreshLayout refreshLayout);
}
