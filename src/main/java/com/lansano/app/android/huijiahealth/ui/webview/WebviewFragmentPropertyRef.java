/*
 * Exposes the fragment property of one WebViewActivity, the receiver passed to the superclass, as
 * a readable and writable property reference; get and set both go through the activity's static
 * access methods, and the name, signature and owner methods identify it as getFragment on
 * WebViewActivity to Kotlin reflection.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

// Bound reference to WebViewActivity's fragment property.
@Metadata(k = 3, mv = {1, 1, 10}, bv = {1, 0, 2})
final class WebviewFragmentPropertyRef extends MutablePropertyReference0 {
    @Override
    @Nullable
    public Object get() {
        return WebViewActivity.access$getFragment$p((WebViewActivity) this.receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // A value that is neither a WebviewFragment nor null makes the cast throw before the
        // activity is touched.
        WebViewActivity.access$setFragment$p((WebViewActivity) this.receiver, (WebviewFragment) obj);
    }

    // The activity given here is the receiver every get and set casts to WebViewActivity.
    WebviewFragmentPropertyRef(WebViewActivity webViewActivity) {
        super(webViewActivity);
    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public String getSignature() {
        return "getFragment()Lcom/lansano/app/android/huijiahealth/ui/webview/WebviewFragment;";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(WebViewActivity.class);
    }
}
