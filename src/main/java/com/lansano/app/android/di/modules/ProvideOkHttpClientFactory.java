package com.lansano.app.android.di.modules;

import com.d.a.d_2;
import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.a.a_2;
import okhttp3.c_2;
import okhttp3.z;

/**
 * The HTTP client depends on four bindings.
 */
public final class ProvideOkHttpClientFactory implements Factory<z> {
  private final ApiModule module;

  private final Provider<c_2> cacheProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<a_2> interceptorProvider;

  private final Provider<d_2> adapterProvider;

  public ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<c_2> cacheProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<a_2> interceptorProvider,
      Provider<d_2> adapterProvider) {  
    this.module = module;  
    this.cacheProvider = cacheProvider;  
    this.applicationProvider = applicationProvider;  
    this.interceptorProvider = interceptorProvider;  
    this.adapterProvider = adapterProvider;
  }

  @Override
  public z get() {  
    return provideOkHttpClient();
  }

  /**
   * Java evaluates arguments left to right, so the providers resolve in the order cache,
   * application, interceptor, adapter. Any of them may fail before the module runs. A null client
   * throws NullPointerException.
   */
  public z provideOkHttpClient() {  
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get(), applicationProvider.get(), interceptorProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideOkHttpClientFactory create(
      ApiModule module,
      Provider<c_2> cacheProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<a_2> interceptorProvider,
      Provider<d_2> adapterProvider) {  
    return new ProvideOkHttpClientFactory(module, cacheProvider, applicationProvider, interceptorProvider, adapterProvider);
  }

  public static z provideOkHttpClientStatic(ApiModule module, c_2 cache, BaseApplication application, a_2 interceptor, d_2 adapter) {  
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, application, interceptor, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
