/*
 * Builds the networking stack for Dagger from the application. A disk cache, a logging interceptor
 * and a cookie jar go into the OkHttpClient. That client and Gson back Retrofit, and Retrofit
 * creates ApiServices. The module also supplies a package-named SharedPreferences file.
 */
package com.lansano.app.android.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiConstants;
import com.lansano.app.android.api.ApiServices;
import com.lansano.app.android.http.PersistentCookieJar;

import java.io.File;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络相关对象：Gson、缓存、日志拦截器、Cookie、OkHttpClient、Retrofit 与 ApiServices
 */
@Module
public final class ApiModule {

    @Provides
    public final Gson provideGson() {
        return new Gson();
    }

    @Provides
    public final Cache provideCache(BaseApplication application) {
        // Caps the cache at 10 * 1024 * 1024 = 10485760 bytes, in an "http" folder under the app's
        // cache directory.
        return new Cache(new File(application.getCacheDir(), "http"), 10 * 1024 * 1024);
    }

    @Provides
    public final HttpLoggingInterceptor provideInterceptor() {
        // BASIC logs only the request and response lines with timing and size, no headers or
        // bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    public final PersistentCookieJar provideAdapter() {
        return new PersistentCookieJar();
    }

    @Provides
    public final OkHttpClient provideOkHttpClient(Cache cache, BaseApplication application,
                                                  HttpLoggingInterceptor interceptor, PersistentCookieJar adapter) {
        // attach binds the jar to its SharedPreferences and reloads saved cookies as the client is
        // built; both timeouts are in milliseconds from ApiConstants.
        return new OkHttpClient.Builder()
                .cache(cache)
                .cookieJar(adapter.attach(application))
                .addInterceptor(interceptor)
                .connectTimeout(ApiConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(ApiConstants.HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    @Provides
    public final Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // Gson converts bodies to entity types, and the RxJava2 adapter lets service methods
        // return Flowable and other Rx types.
        return new Retrofit.Builder()
                .baseUrl(ApiConstants.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public final ApiServices provideApiServices(Retrofit retrofit) {
        // create returns a proxy that turns each annotated ApiServices method into an HTTP call.
        return retrofit.create(ApiServices.class);
    }

    @Provides
    public final SharedPreferences provideSharedPreferences(BaseApplication application) {
        return application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }
}
