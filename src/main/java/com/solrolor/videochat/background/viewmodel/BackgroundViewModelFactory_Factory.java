/*
 * Builds BackgroundViewModelFactory instances for the dependency graph. It takes a
 * Background.Params and a BackgroundViewStateReducer from the two stored providers and passes them
 * to the constructor. create only wraps the providers. Every later get call runs the lookup again,
 * so the providers' own scoping decides whether values are shared.
 */
package com.solrolor.videochat.background.viewmodel;

import com.solrolor.videochat.background.Background;
import com.solrolor.videochat.background.common.BackgroundViewStateReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundViewModelFactory_Factory implements Factory<BackgroundViewModelFactory> {
  private final Provider<Background.Params> paramsProvider;

  private final Provider<BackgroundViewStateReducer> reducerProvider;

  public BackgroundViewModelFactory_Factory(Provider<Background.Params> paramsProvider,
      Provider<BackgroundViewStateReducer> reducerProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public BackgroundViewModelFactory get() {
    // Params is requested before the reducer, which matches the constructor's argument order.
    return newInstance(paramsProvider.get(), reducerProvider.get());
  }

  public static BackgroundViewModelFactory_Factory create(
      Provider<Background.Params> paramsProvider,
      Provider<BackgroundViewStateReducer> reducerProvider) {
    return new BackgroundViewModelFactory_Factory(paramsProvider, reducerProvider);
  }

  public static BackgroundViewModelFactory newInstance(Background.Params params,
      BackgroundViewStateReducer reducer) {
    return new BackgroundViewModelFactory(params, reducer);
  }
}
