/*
 * Factory that obtains the HTTP logging interceptor from ApiModule.provideInterceptor, taking no
 * inputs. Every call goes to the module again, so any reuse comes from the caller; the component
 * caches the result. A null result raises NullPointerException with the fixed message.
 */
package com.lansano.app.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ProvideInterceptorFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    return provideInterceptor();
  }

  public HttpLoggingInterceptor provideInterceptor() {  
    return Preconditions.checkNotNull(module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInterceptorFactory create(ApiModule module) {  
    return new ProvideInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInterceptorStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
