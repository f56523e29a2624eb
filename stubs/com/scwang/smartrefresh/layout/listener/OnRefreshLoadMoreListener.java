// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (obfuscated com.scwang.smartrefresh.layout.d.e / e_2).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** Load more. */
    void a(RefreshLayout refreshLayout);

    /** Refresh. */
    void b(RefreshLayout refreshLayout);
}
