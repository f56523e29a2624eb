/*
 * Base activity offering a full-screen toggle and a lazily created cache of view lookups keyed by
 * resource id. Cached views stay until clearViewCache is called, so after the content view is
 * replaced the cache must be cleared or lookups return the old views.
 */
package com.lansano.app.android;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.HashMap;

/**
 * App基本Activity
 */

public class BaseActivity extends AppCompatActivity {

    /**
     * Raw map from boxed id to View; stays null until the first cached lookup.
     */
    private HashMap viewCache;

    /**
     * 是否开启全面屏
     */
    public final void enableFullScreen(boolean isEnabled) {
        if (isEnabled) {
            // Setting FULLSCREEN replaces the whole flag set, clearing any other system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    // 缓存 findViewById 的结果
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A missing view is stored as null, so that id is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
