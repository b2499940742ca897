/*
 * Provides AllowAccessViewModelFactory instances to Dagger, combining the screen's
 * AllowAccess.Params with the view-state reducer and the two click interactors. The constructor
 * stores four providers. get() resolves them in constructor order and passes the values to a new
 * AllowAccessViewModelFactory. create() builds this factory from providers, while newInstance()
 * accepts already-resolved values.
 */
package com.solrolor.videochat.allowaccess.viewmodel;

import com.solrolor.videochat.allowaccess.AllowAccess;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewStateReducer;
import com.solrolor.videochat.allowaccess.interactor.AllowAllClickInteractor;
import com.solrolor.videochat.allowaccess.interactor.BackClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAccessViewModelFactory_Factory implements Factory<AllowAccessViewModelFactory> {
  /**
   * Params come through a provider like the other dependencies, so they are read when get() runs
   * rather than when this factory is created.
   */
  private final Provider<AllowAccess.Params> paramsProvider;

  private final Provider<AllowAccessViewStateReducer> reducerProvider;

  private final Provider<BackClickInteractor> backClickInteractorProvider;

  private final Provider<AllowAllClickInteractor> allowAllClickInteractorProvider;

  public AllowAccessViewModelFactory_Factory(Provider<AllowAccess.Params> paramsProvider,
      Provider<AllowAccessViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<AllowAllClickInteractor> allowAllClickInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.backClickInteractorProvider = backClickInteractorProvider;
    this.allowAllClickInteractorProvider = allowAllClickInteractorProvider;
  }

  /**
   * Each call resolves every provider again, including the two interactor providers. A view-model
   * factory therefore receives whatever those bindings return at that moment, and nothing is
   * cached here.
   */
  @Override
  public AllowAccessViewModelFactory get() {
    return new AllowAccessViewModelFactory(
        paramsProvider.get(),
        reducerProvider.get(),
        backClickInteractorProvider.get(),
        allowAllClickInteractorProvider.get());
  }

  public static AllowAccessViewModelFactory_Factory create(Provider<AllowAccess.Params> paramsProvider,
      Provider<AllowAccessViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<AllowAllClickInteractor> allowAllClickInteractorProvider) {
    return new AllowAccessViewModelFactory_Factory(paramsProvider, reducerProvider, backClickInteractorProvider, allowAllClickInteractorProvider);
  }

  /** Proxies {@link AllowAccessViewModelFactory#AllowAccessViewModelFactory} */
  public static AllowAccessViewModelFactory newInstance(AllowAccess.Params params,
      AllowAccessViewStateReducer reducer, BackClickInteractor backClickInteractor,
      AllowAllClickInteractor allowAllClickInteractor) {
    return new AllowAccessViewModelFactory(params, reducer, backClickInteractor, allowAllClickInteractor);
  }
}
