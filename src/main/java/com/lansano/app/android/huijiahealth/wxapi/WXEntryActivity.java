/*
 * Activity that the WeChat client returns to; it takes all callback handling from
 * WXCallbackActivity and adds only a lazily created cache for view lookups.
 */
package com.lansano.app.android.huijiahealth.wxapi;

import android.view.View;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;

/**
 * 微信客户端返回用的Activity
 */
public final class WXEntryActivity extends WXCallbackActivity {
    private HashMap _$_findViewCache;

    /**
     * The map is created on first use. A miss calls findViewById and stores the result under the
     * boxed id, but a stored null still counts as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cachedView = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (cachedView != null) {
            return cachedView;
        }
        cachedView = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), cachedView);
        return cachedView;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
