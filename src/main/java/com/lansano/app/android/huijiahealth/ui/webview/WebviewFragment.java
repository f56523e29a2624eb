/*
 * Builds a WebView in code for one url argument, with JavaScript on and an extended user agent,
 * and lets the hosting activity send the back key into the page history. The app field is filled
 * by member injection in onAttach. The framework runs onAttach before onCreateView, which is where
 * app is first used.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiConstants;
import com.lansano.app.android.huijiahealth.HuiJiaHealthApp;
import com.lansano.app.android.huijiahealth.text.AppUtils;

/**
 * Shows one web page; an empty url opens the site's home page. Links open inside the page.
 */
public final class WebviewFragment extends Fragment {

    BaseApplication app;

    WebView webView;

    public static WebviewFragment newInstance(String url) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(AppUtils.URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static final WebView access$getWebView$p(WebviewFragment fragment) {
        return fragment.webView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        WebviewFragment_MembersInjector.create(() -> HuiJiaHealthApp.getBaseNetworkComponent().getApplication()).injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is created with the application context, not the activity, and is itself the
        // fragment's whole view.
        webView = new WebView(app);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // AppUtils.userAgent is appended to the platform's default string, so the default part
        // stays intact.
        settings.setUserAgentString(settings.getUserAgentString() + AppUtils.userAgent);
        // Setting any WebViewClient makes clicked links load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString(AppUtils.URL);
        // TextUtils.isEmpty covers both null and an empty string, so a missing url opens
        // ApiConstants.baseUrl().
        webView.loadUrl(TextUtils.isEmpty(url) ? ApiConstants.baseUrl() : url);
        return webView;
    }

    /**
     * Back goes back in the page first; returns whether the key was used.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
