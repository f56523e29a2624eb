/*
 * Factory that builds the HTTP cache by handing the application, fetched from its provider on each
 * call, to ApiModule.provideCache. The static variant skips the provider and takes the application
 * directly; both reject a null cache.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ProvideCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<BaseApplication> applicationProvider;

  public ProvideCacheFactory(ApiModule module, Provider<BaseApplication> applicationProvider) {  
    this.module = module;  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {  
    return provideCache();
  }

  public Cache provideCache() {  
    // The application is resolved first, so its provider must be usable whenever the cache is
    // requested. In the component, the cache provider is passed only to the HTTP client factory.
    return Preconditions.checkNotNull(module.provideCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCacheFactory create(ApiModule module, Provider<BaseApplication> applicationProvider) {  
    return new ProvideCacheFactory(module, applicationProvider);
  }

  public static Cache provideCacheStatic(ApiModule module, BaseApplication application) {  
    return Preconditions.checkNotNull(module.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
