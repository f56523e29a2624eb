/*
 * Factory that reads the application instance from BaseAppModule. Since the module only returns
 * the instance it was constructed with, every call yields that same object.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<BaseApplication> {
  private final BaseAppModule module;

  public ProvideApplicationFactory(BaseAppModule module) {  
    this.module = module;
  }

  @Override
  public BaseApplication get() {  
    return provideApplication();
  }

  public BaseApplication provideApplication() {  
    // If the module was constructed with null, this throws NullPointerException on first use, not
    // at component build time.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideApplicationFactory create(BaseAppModule module) {  
    return new ProvideApplicationFactory(module);
  }

  public static BaseApplication provideApplicationStatic(BaseAppModule module) {  
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
