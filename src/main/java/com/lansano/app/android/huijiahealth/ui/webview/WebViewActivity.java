/*
 * Hosts a WebviewFragment for the url in the launching intent, and routes the share button and the
 * back key to that fragment's WebView. The share dialog calls back into share with a platform
 * name. share then shares the page currently shown, which may differ from the url the activity was
 * started with.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import android.os.Bundle;
import android.view.KeyEvent;

import com.lansano.app.android.BaseActivity;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.text.AppUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows the page of the "url" extra and shares it through the share dialog.
 */
public final class WebViewActivity extends BaseActivity {

    private WebviewFragment fragment;

    public static final WebviewFragment access$getFragment$p(WebViewActivity activity) {
        return activity.fragment;
    }

    public static final void access$setFragment$p(WebViewActivity activity, WebviewFragment fragment) {
        activity.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // A missing extra passes null, which the fragment treats the same as an empty url.
        fragment = WebviewFragment.newInstance(getIntent().getStringExtra(AppUtils.URL));
        getSupportFragmentManager().beginTransaction().replace(R.id.webContainer, fragment).commit();
        findViewById(R.id.webTextShare).setOnClickListener(v ->
                ShareDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "share"));
    }

    /**
     * Called by ShareDialogFragment with the SHARE_MEDIA name of the chosen platform.
     */
    public final void share(String name) {
        // A name that is not a SHARE_MEDIA constant makes valueOf throw IllegalArgumentException.
        UMShareAPI.get(this).share(this, SHARE_MEDIA.valueOf(name), fragment.webView.getUrl(), fragment.webView.getTitle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; only when it returns false does the normal handling
        // run, such as finishing on back.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
