// Stand-in for SmartRefreshLayout's RefreshLayout interface,
// with the header/footer contract and the default header/footer creator.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface RefreshLayout {
    /** Sets the primary colors (background, accent) of the header and footer from color resources. */
    void setPrimaryColorsId(int... primaryColorIds);

    enum State { NONE, REFRESHING, LOADING, NO_MORE_DATA }

    /** A header or footer view: told the layout's colors and its current state. */
    interface Component {
        void setPrimaryColors(int... colors);

        void onStateChanged(State state);
    }

    interface Creator {
        Component create(Context context, RefreshLayout layout);
    }
}
