/*
 * Factory that builds Retrofit from a Gson instance and an OkHttpClient, both taken from providers
 * at each get call and passed to ApiModule.provideRetrofit. The static variant takes them
 * directly. A null Retrofit makes either path throw NullPointerException.
 */
package com.lansano.app.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideRetrofitFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {  
    this.module = module;  
    this.gsonProvider = gsonProvider;  
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {  
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {  
    // Gson is resolved before the client. Requesting the client here is what first builds the
    // cache, interceptor and cookie jar in the component, since only the client depends on them.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRetrofitFactory create(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {  
    return new ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofitStatic(ApiModule module, Gson gson, OkHttpClient client) {  
    return Preconditions.checkNotNull(module.provideRetrofit(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
