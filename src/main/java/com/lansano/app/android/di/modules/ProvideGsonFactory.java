package com.lansano.app.android.di.modules;

import com.c.c.f_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to ApiModule.provideGson. A null return throws NullPointerException before Retrofit
 * construction can use it.
 */
public final class ProvideGsonFactory implements Factory<f_2> {
  private final ApiModule module;

  public ProvideGsonFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public f_2 get() {  
    return provideGson();
  }

  public f_2 provideGson() {  
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGsonFactory create(ApiModule module) {  
    return new ProvideGsonFactory(module);
  }

  public static f_2 provideGsonStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
