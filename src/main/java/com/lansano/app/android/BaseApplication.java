/*
 * Application that on startup sets up toasts, plants LogTree for logging, registers the "lansano"
 * scheme with the router and builds the Dagger component from a module wrapping this instance. It
 * also holds the current Token, which stays null until setToken is called, so code that reads its
 * fields, such as RequestParams.addParams, depends on isTokenInitialized being true.
 */
package com.lansano.app.android;

import android.app.Application;

import com.lansano.app.android.di.component.BaseAppComponent;
import com.lansano.app.android.di.component.DaggerAppComponent;
import com.lansano.app.android.di.modules.BaseAppModule;
import com.lansano.app.android.entity.Token;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Android版APP基本Application
 */

public class BaseApplication extends Application {
    @NotNull
    public Token token;

    @NotNull
    public final Token getToken() {
        return token;
    }

    public final void setToken(@NotNull Token token) {
        this.token = token;
    }

    @NotNull
    protected BaseAppComponent baseDaggerNetworkComponent;

    @NotNull
    protected final BaseAppComponent getBaseDaggerNetworkComponent() {
        return baseDaggerNetworkComponent;
    }

    protected final void setBaseDaggerNetworkComponent(@NotNull BaseAppComponent baseDaggerNetworkComponent) {
        this.baseDaggerNetworkComponent = baseDaggerNetworkComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // Each LogTree adds another Logger adapter, so planting it once per process keeps each
        // line from printing twice.
        Timber.plant(new LogTree());
        com.meiyou.router.Router.getInstance().init(this);
        // Same value as RequestParams.ROUTER_SCHEME.
        com.meiyou.router.Router.getInstance().registerSchemes(new String[]{"lansano"});
        // The module is given this Application, so the component is null until onCreate has run.
        BaseAppComponent component = DaggerAppComponent.builder()
                .setBaseAppModule(new BaseAppModule(this))
                .build();
        this.baseDaggerNetworkComponent = component;
    }

    /**
     * Checks the field directly, since getToken is marked not-null yet returns null before any
     * token is set.
     */
    public final boolean isTokenInitialized() {
        return this.token != null;
    }
}
