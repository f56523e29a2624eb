/*
 * Factory that assembles the OkHttpClient from four inputs: the cache, the application, the
 * logging interceptor and the cookie jar, each held as a provider. At each get call it resolves
 * all four and hands them to ApiModule.provideOkHttpClient. The static variant takes the four
 * objects already built, and either path rejects a null client.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.http.PersistentCookieJar;
import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<PersistentCookieJar> adapterProvider;

  public ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<PersistentCookieJar> adapterProvider) {  
    this.module = module;  
    this.cacheProvider = cacheProvider;  
    this.applicationProvider = applicationProvider;  
    this.interceptorProvider = interceptorProvider;  
    this.adapterProvider = adapterProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {  
    // The four providers are resolved left to right before the module runs. With the component's
    // DoubleCheck providers, the application passed here is the same instance the cache factory
    // received, so the cache and the client share one application.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get(), applicationProvider.get(), interceptorProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<PersistentCookieJar> adapterProvider) {  
    return new ProvideOkHttpClientFactory(module, cacheProvider, applicationProvider, interceptorProvider, adapterProvider);
  }

  /**
   * Use this when the four dependencies already exist; it bypasses the providers and any caching
   * they add.
   */
  public static OkHttpClient provideOkHttpClientStatic(ApiModule module, Cache cache, BaseApplication application, HttpLoggingInterceptor interceptor, PersistentCookieJar adapter) {  
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, application, interceptor, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
