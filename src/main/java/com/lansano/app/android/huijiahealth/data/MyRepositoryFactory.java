/*
 * Builds MyRepository instances for Dagger, holding one provider per constructor argument and
 * resolving them only when get is called.
 */
package com.lansano.app.android.huijiahealth.data;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.huijiahealth.data.remote.WebService;
import com.lansano.app.android.huijiahealth.data.local.TokenDao;
import com.lansano.app.android.huijiahealth.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so every instance it yields comes from get.
 */
public final class MyRepositoryFactory implements Factory<MyRepository> {
  private final Provider<BaseApplication> appProvider;

  private final Provider<TokenDao> tokenDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<WebService> webServiceProvider;

  public MyRepositoryFactory(
      Provider<BaseApplication> appProvider,
      Provider<TokenDao> tokenDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<WebService> webServiceProvider) {
    this.appProvider = appProvider;
    this.tokenDaoProvider = tokenDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  /**
   * Asks each provider anew on every call and passes the values in the constructor's order (app,
   * token DAO, user DAO, web service), so two calls build two distinct repositories.
   */
  @Override
  public MyRepository get() {
    return new MyRepository(
        appProvider.get(),
        tokenDaoProvider.get(),
        userDaoProvider.get(),
        webServiceProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static MyRepositoryFactory create(
      Provider<BaseApplication> appProvider,
      Provider<TokenDao> tokenDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<WebService> webServiceProvider) {
    return new MyRepositoryFactory(appProvider, tokenDaoProvider, userDaoProvider, webServiceProvider);
  }
}
