/*
 * Presents the webView of one WebviewFragment, the receiver handed to the superclass, as a
 * readable and writable property: get reads through the fragment's static accessor, set assigns
 * the fragment's field directly, and the name, signature and owner methods describe the property
 * to Kotlin reflection.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import android.webkit.WebView;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Bound reference to WebviewFragment's webView property.
@Metadata(k = 3, mv = {1, 1, 10}, bv = {1, 0, 2})
final class WebViewPropertyRef extends MutablePropertyReference0 {
    @Override
    @Nullable
    public Object get() {
        return WebviewFragment.access$getWebView$p((WebviewFragment) this.receiver);
    }

    // The cast throws ClassCastException for any value that is neither a WebView nor null.
    @Override
    public void set(@Nullable Object obj) {
        ((WebviewFragment) this.receiver).webView = (WebView) obj;
    }

    // The fragment given here is the receiver every get and set casts and uses.
    WebViewPropertyRef(WebviewFragment webviewFragment) {
        super(webviewFragment);
    }

    @Override
    public String getName() {
        return "webView";
    }

    @Override
    public String getSignature() {
        return "getWebView()Landroid/webkit/WebView;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WebviewFragment.class);
    }
}
