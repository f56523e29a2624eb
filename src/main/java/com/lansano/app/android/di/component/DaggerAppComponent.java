/*
 * Wires the app's object graph. The builder collects two modules, then initialize chains factories
 * so each provider feeds the next: from the application and Gson, through the cache, logging
 * interceptor, cookie jar and HTTP client, to Retrofit and the API services. Every provider is
 * wrapped in DoubleCheck, so each object is created once on first request and reused afterwards.
 * The getters only ask the matching provider, so nothing is built until it is first needed.
 */
package com.lansano.app.android.di.component;

import com.google.gson.Gson;
import com.lansano.app.android.http.PersistentCookieJar;
import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.api.ApiServices;
import com.lansano.app.android.di.modules.ApiModule;
import com.lansano.app.android.di.modules.BaseAppModule;
import com.lansano.app.android.di.modules.ProvideAdapterFactory;
import com.lansano.app.android.di.modules.ProvideApiServicesFactory;
import com.lansano.app.android.di.modules.ProvideApplicationFactory;
import com.lansano.app.android.di.modules.ProvideCacheFactory;
import com.lansano.app.android.di.modules.ProvideGsonFactory;
import com.lansano.app.android.di.modules.ProvideInterceptorFactory;
import com.lansano.app.android.di.modules.ProvideOkHttpClientFactory;
import com.lansano.app.android.di.modules.ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements BaseAppComponent {
  private Provider<BaseApplication> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Cache> cacheProvider;

  private Provider<HttpLoggingInterceptor> interceptorProvider;

  private Provider<PersistentCookieJar> adapterProvider;

  private Provider<OkHttpClient> clientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiServices> apiServicesProvider;

  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: each field must be assigned before it is passed into a later create call,
   * because create captures the reference it is given at that moment. Moving the client line above
   * the cache line would hand the client factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(builder.apiModule));
    this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(builder.baseAppModule));
    this.cacheProvider = DoubleCheck.provider(ProvideCacheFactory.create(builder.apiModule, applicationProvider));
    this.interceptorProvider = DoubleCheck.provider(ProvideInterceptorFactory.create(builder.apiModule));
    this.adapterProvider = DoubleCheck.provider(ProvideAdapterFactory.create(builder.apiModule));
    // The HTTP client depends on four providers; with DoubleCheck, one client instance is shared
    // by Retrofit and everything built from it.
    this.clientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(builder.apiModule, cacheProvider, applicationProvider, interceptorProvider, adapterProvider));
    this.retrofitProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(builder.apiModule, gsonProvider, clientProvider));
    this.apiServicesProvider = DoubleCheck.provider(ProvideApiServicesFactory.create(builder.apiModule, retrofitProvider));
  }


  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }


  @Override
  public ApiServices getApiServices() {
    return apiServicesProvider.get();
  }


  @Override
  public BaseApplication getApplication() {
    return applicationProvider.get();
  }


  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private BaseAppModule baseAppModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * An ApiModule is created by default when none was set. BaseAppModule has no default because
     * it carries the application instance, so build fails with IllegalStateException without it.
     */
    public BaseAppComponent build() {
      if (apiModule == null) {
         this.apiModule = new ApiModule();
      }
      if (baseAppModule == null) {
        throw new IllegalStateException(BaseAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setBaseAppModule(BaseAppModule baseAppModule) {
      // checkNotNull throws on a null module here, at the call site, instead of later.
      this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
      return this;
    }

    public Builder setApiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
