/*
 * Dagger members injector that fills the app field of a WebviewFragment: create wraps a
 * BaseApplication provider, and each injectMembers call asks that provider for a value and stores
 * it through injectApp.
 */
package com.lansano.app.android.huijiahealth.ui.webview;

import com.lansano.app.android.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewFragment_MembersInjector implements MembersInjector<WebviewFragment> {
    private final Provider<BaseApplication> appProvider;

    public WebviewFragment_MembersInjector(Provider<BaseApplication> provider) {
        this.appProvider = provider;
    }

    public static MembersInjector<WebviewFragment> create(Provider<BaseApplication> provider) {
        return new WebviewFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(WebviewFragment instance) {
        injectApp(instance, this.appProvider.get());
    }

    /**
     * Static so the field can be set without an injector; the value is written as given, null
     * included.
     */
    public static void injectApp(WebviewFragment instance, BaseApplication baseApplication) {
        instance.app = baseApplication;
    }
}
