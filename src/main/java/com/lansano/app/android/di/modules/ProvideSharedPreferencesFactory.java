/*
 * Factory that obtains SharedPreferences by passing the application, fetched from its provider, to
 * ApiModule.provideSharedPreferences. The static variant takes the application directly, and both
 * reject a null result.
 */
package com.lansano.app.android.di.modules;

import android.content.SharedPreferences;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApiModule module;

  private final Provider<BaseApplication> applicationProvider;

  public ProvideSharedPreferencesFactory(ApiModule module, Provider<BaseApplication> applicationProvider) {  
    this.module = module;  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {  
    return provideSharedPreferences();
  }

  public SharedPreferences provideSharedPreferences() {  
    // The application is resolved on every call and the result is not cached here, so repeated get
    // calls ask the module again. Caching would need a DoubleCheck wrapper like the ones in the
    // component.
    return Preconditions.checkNotNull(module.provideSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSharedPreferencesFactory create(ApiModule module, Provider<BaseApplication> applicationProvider) {  
    return new ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferencesStatic(ApiModule module, BaseApplication application) {  
    return Preconditions.checkNotNull(module.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
