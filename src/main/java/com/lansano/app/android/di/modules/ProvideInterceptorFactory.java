package com.lansano.app.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.a.a_2;

/**
 * Delegates to ApiModule.provideInterceptor. A null return throws NullPointerException rather than
 * being passed into the HTTP client.
 */
public final class ProvideInterceptorFactory implements Factory<a_2> {
  private final ApiModule module;

  public ProvideInterceptorFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public a_2 get() {  
    return provideInterceptor();
  }

  public a_2 provideInterceptor() {  
    return Preconditions.checkNotNull(module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInterceptorFactory create(ApiModule module) {  
    return new ProvideInterceptorFactory(module);
  }

  public static a_2 provideInterceptorStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
