/*
 * Dagger-style factory that builds a ViewModelFactory from a map of ViewModel classes to
 * providers. Each get call pulls the map from the injected provider and wraps it in a new
 * ViewModelFactory, so nothing is cached here.
 */
package com.lansano.app.android.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryFactory(viewModelsProvider);
  }
}
