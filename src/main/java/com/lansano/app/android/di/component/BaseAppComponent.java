/*
 * Declares getters for the Gson, ApiServices, application and Retrofit objects that the component
 * supplies to its users.
 */
package com.lansano.app.android.di.component;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiServices;

import retrofit2.Retrofit;

/**
 * App 级网络组件，由 DaggerAppComponent 实现
 */
public interface BaseAppComponent {
    Gson getGson();

    ApiServices getApiServices();

    BaseApplication getApplication();

    Retrofit getRetrofit();
}
