/*
 * Constructs a SearchMatchViewModelFactory from the screen's parameters, its view state reducer
 * and six click interactors for back, gender, region, skip, start and try-again. Each dependency
 * is held behind its own Provider and resolved only when get runs. get then passes all eight
 * values to newInstance, which passes them on to the constructor. create and the public
 * constructor are equivalent ways to build this factory, and newInstance lets callers skip
 * providers when they already hold the values.
 */
package com.solrolor.videochat.searchmatch.viewmodel;

import com.solrolor.videochat.searchmatch.SearchMatch;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewStateReducer;
import com.solrolor.videochat.searchmatch.interactor.BackClickInteractor;
import com.solrolor.videochat.searchmatch.interactor.GenderClickInteractor;
import com.solrolor.videochat.searchmatch.interactor.RegionClickInteractor;
import com.solrolor.videochat.searchmatch.interactor.SkipClickInteractor;
import com.solrolor.videochat.searchmatch.interactor.StartClickInteractor;
import com.solrolor.videochat.searchmatch.interactor.TryAgainClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMatchViewModelFactory_Factory implements Factory<SearchMatchViewModelFactory> {
  /**
   * Supplies the SearchMatch.Params handed to the view model factory; like every other provider
   * here, it is read once per get call.
   */
  private final Provider<SearchMatch.Params> paramsProvider;

  private final Provider<SearchMatchViewStateReducer> reducerProvider;

  private final Provider<BackClickInteractor> backClickInteractorProvider;

  private final Provider<GenderClickInteractor> genderClickInteractorProvider;

  private final Provider<RegionClickInteractor> regionClickInteractorProvider;

  private final Provider<SkipClickInteractor> skipClickInteractorProvider;

  private final Provider<StartClickInteractor> startClickInteractorProvider;

  private final Provider<TryAgainClickInteractor> tryAgainClickInteractorProvider;

  /**
   * Stores the eight providers without calling them, so nothing is resolved until get runs; a null
   * provider is only noticed then, as a NullPointerException when its get is invoked.
   */
  public SearchMatchViewModelFactory_Factory(Provider<SearchMatch.Params> paramsProvider,
      Provider<SearchMatchViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<GenderClickInteractor> genderClickInteractorProvider,
      Provider<RegionClickInteractor> regionClickInteractorProvider,
      Provider<SkipClickInteractor> skipClickInteractorProvider,
      Provider<StartClickInteractor> startClickInteractorProvider,
      Provider<TryAgainClickInteractor> tryAgainClickInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.backClickInteractorProvider = backClickInteractorProvider;
    this.genderClickInteractorProvider = genderClickInteractorProvider;
    this.regionClickInteractorProvider = regionClickInteractorProvider;
    this.skipClickInteractorProvider = skipClickInteractorProvider;
    this.startClickInteractorProvider = startClickInteractorProvider;
    this.tryAgainClickInteractorProvider = tryAgainClickInteractorProvider;
  }

  @Override
  public SearchMatchViewModelFactory get() {
    // Resolves the providers left to right in constructor order and builds a new
    // SearchMatchViewModelFactory on each call; whether the interactors themselves are new or
    // shared depends on how their providers are bound.
    return newInstance(paramsProvider.get(), reducerProvider.get(), backClickInteractorProvider.get(), genderClickInteractorProvider.get(), regionClickInteractorProvider.get(), skipClickInteractorProvider.get(), startClickInteractorProvider.get(), tryAgainClickInteractorProvider.get());
  }

  public static SearchMatchViewModelFactory_Factory create(
      Provider<SearchMatch.Params> paramsProvider,
      Provider<SearchMatchViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<GenderClickInteractor> genderClickInteractorProvider,
      Provider<RegionClickInteractor> regionClickInteractorProvider,
      Provider<SkipClickInteractor> skipClickInteractorProvider,
      Provider<StartClickInteractor> startClickInteractorProvider,
      Provider<TryAgainClickInteractor> tryAgainClickInteractorProvider) {
    return new SearchMatchViewModelFactory_Factory(paramsProvider, reducerProvider, backClickInteractorProvider, genderClickInteractorProvider, regionClickInteractorProvider, skipClickInteractorProvider, startClickInteractorProvider, tryAgainClickInteractorProvider);
  }

  /**
   * All eight parameter types are distinct, so passing arguments in the wrong order fails to
   * compile. Adding a constructor parameter requires a new field, a new constructor and create
   * parameter, and an extra argument both in get and here.
   */
  public static SearchMatchViewModelFactory newInstance(SearchMatch.Params params,
      SearchMatchViewStateReducer reducer, BackClickInteractor backClickInteractor,
      GenderClickInteractor genderClickInteractor, RegionClickInteractor regionClickInteractor,
      SkipClickInteractor skipClickInteractor, StartClickInteractor startClickInteractor,
      TryAgainClickInteractor tryAgainClickInteractor) {
    return new SearchMatchViewModelFactory(params, reducer, backClickInteractor, genderClickInteractor, regionClickInteractor, skipClickInteractor, startClickInteractor, tryAgainClickInteractor);
  }
}
