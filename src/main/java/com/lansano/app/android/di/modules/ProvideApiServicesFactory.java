/*
 * Factory that turns a Retrofit instance into the API services object by passing it to
 * ApiModule.provideApiServices. The instance path resolves Retrofit lazily from its provider at
 * each get call, while the static path takes an already built Retrofit. Both paths reject null.
 */
package com.lansano.app.android.di.modules;

import com.lansano.app.android.api.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServicesFactory implements Factory<ApiServices> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServicesFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;  
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServices get() {  
    return provideApiServices();
  }

  public ApiServices provideApiServices() {  
    // Calling retrofitProvider.get here, not in the constructor, lets the factory be created
    // before Retrofit can be built.
    return Preconditions.checkNotNull(module.provideApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideApiServicesFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ProvideApiServicesFactory(module, retrofitProvider);
  }

  public static ApiServices provideApiServicesStatic(ApiModule module, Retrofit retrofit) {  
    return Preconditions.checkNotNull(module.provideApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
