/*
 * Wraps one WebviewFragment, stored as the superclass receiver, as a mutable webView property:
 * reads go through the fragment's static accessor, writes set its field directly, and getName,
 * getOwner and getSignature tell Kotlin reflection which property and class this is.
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
final class WebViewPropertyRefAlt extends MutablePropertyReference0 {
    @Override
    @Nullable
    public Object get() {
        return WebviewFragment.access$getWebView$p((WebviewFragment) this.receiver);
    }

    // A value that is not a WebView or null fails the cast with ClassCastException before the
    // field changes.
    @Override
    public void set(@Nullable Object value) {
        ((WebviewFragment) this.receiver).webView = (WebView) value;
    }

    // This fragment becomes the receiver cast in get and set.
    WebViewPropertyRefAlt(WebviewFragment webviewFragment) {
        super(webviewFragment);
    }

    @Override
    public String getName() {
        return "webView";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WebviewFragment.class);
    }

    @Override
    public String getSignature() {
        return "getWebView()Landroid/webkit/WebView;";
    }
}
