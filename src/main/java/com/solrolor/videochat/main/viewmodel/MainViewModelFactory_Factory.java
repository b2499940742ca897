/*
 * Builds MainViewModelFactory instances for Dagger by taking a Main.Params, a MainViewStateReducer
 * and the gender and region preference interactors from four providers and passing them to its
 * constructor. The constructor and create() only store the providers, and nothing is looked up
 * until get() runs. Each get() asks every provider again, while newInstance() lets a caller that
 * already holds the four objects skip the providers.
 */
package com.solrolor.videochat.main.viewmodel;

import com.solrolor.videochat.main.Main;
import com.solrolor.videochat.main.common.MainViewStateReducer;
import com.solrolor.videochat.main.interactor.GenderPreferenceSelectedInteractor;
import com.solrolor.videochat.main.interactor.RegionPreferenceSelectedInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory_Factory implements Factory<MainViewModelFactory> {
  /**
   * Providers are kept here rather than resolved values, so lookups are deferred until get() is
   * called.
   */
  private final Provider<Main.Params> paramsProvider;

  private final Provider<MainViewStateReducer> reducerProvider;

  private final Provider<GenderPreferenceSelectedInteractor> genderPreferenceSelectedInteractorProvider;

  private final Provider<RegionPreferenceSelectedInteractor> regionPreferenceSelectedInteractorProvider;

  public MainViewModelFactory_Factory(Provider<Main.Params> paramsProvider,
      Provider<MainViewStateReducer> reducerProvider,
      Provider<GenderPreferenceSelectedInteractor> genderPreferenceSelectedInteractorProvider,
      Provider<RegionPreferenceSelectedInteractor> regionPreferenceSelectedInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.genderPreferenceSelectedInteractorProvider = genderPreferenceSelectedInteractorProvider;
    this.regionPreferenceSelectedInteractorProvider = regionPreferenceSelectedInteractorProvider;
  }

  @Override
  public MainViewModelFactory get() {
    // Providers are read left to right in constructor-argument order. Whether the objects are
    // fresh or shared depends on how each provider is bound, not on this class.
    return newInstance(paramsProvider.get(), reducerProvider.get(), genderPreferenceSelectedInteractorProvider.get(), regionPreferenceSelectedInteractorProvider.get());
  }

  public static MainViewModelFactory_Factory create(Provider<Main.Params> paramsProvider,
      Provider<MainViewStateReducer> reducerProvider,
      Provider<GenderPreferenceSelectedInteractor> genderPreferenceSelectedInteractorProvider,
      Provider<RegionPreferenceSelectedInteractor> regionPreferenceSelectedInteractorProvider) {
    return new MainViewModelFactory_Factory(paramsProvider, reducerProvider, genderPreferenceSelectedInteractorProvider, regionPreferenceSelectedInteractorProvider);
  }

  public static MainViewModelFactory newInstance(Main.Params params, MainViewStateReducer reducer,
      GenderPreferenceSelectedInteractor genderPreferenceSelectedInteractor,
      RegionPreferenceSelectedInteractor regionPreferenceSelectedInteractor) {
    return new MainViewModelFactory(params, reducer, genderPreferenceSelectedInteractor, regionPreferenceSelectedInteractor);
  }
}
