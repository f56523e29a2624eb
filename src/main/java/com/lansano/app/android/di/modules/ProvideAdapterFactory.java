package com.lansano.app.android.di.modules;

import com.d.a.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to ApiModule.provideAdapter. A null return throws NullPointerException instead of
 * reaching the HTTP client factory that consumes it.
 */
public final class ProvideAdapterFactory implements Factory<d_2> {
  private final ApiModule module;

  public ProvideAdapterFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public d_2 get() {  
    return provideAdapter();
  }

  public d_2 provideAdapter() {  
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAdapterFactory create(ApiModule module) {  
    return new ProvideAdapterFactory(module);
  }

  public static d_2 provideAdapterStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
