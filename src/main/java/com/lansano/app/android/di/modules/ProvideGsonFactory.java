/*
 * Factory that asks ApiModule for the Gson instance and has no dependencies of its own. The
 * component wraps it in DoubleCheck, so the Gson used by Retrofit and the one returned by getGson
 * are the same object.
 */
package com.lansano.app.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ProvideGsonFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    return provideGson();
  }

  public Gson provideGson() {  
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideGsonFactory create(ApiModule module) {  
    return new ProvideGsonFactory(module);
  }

  public static Gson provideGsonStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
