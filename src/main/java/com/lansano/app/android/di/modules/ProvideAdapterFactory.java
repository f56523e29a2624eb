/*
 * Factory that obtains the persistent cookie jar from ApiModule.provideAdapter on every call. Both
 * the instance path and the static path reject a null result with a NullPointerException carrying
 * the fixed message.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.http.PersistentCookieJar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdapterFactory implements Factory<PersistentCookieJar> {
  private final ApiModule module;

  public ProvideAdapterFactory(ApiModule module) {  
    this.module = module;
  }

  @Override
  public PersistentCookieJar get() {  
    return provideAdapter();
  }

  public PersistentCookieJar provideAdapter() {  
    // There is no caching here; the component's DoubleCheck wrapper is what makes the jar a single
    // shared instance.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAdapterFactory create(ApiModule module) {  
    return new ProvideAdapterFactory(module);
  }

  public static PersistentCookieJar provideAdapterStatic(ApiModule module) {  
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
