/*
 * Produces the SearchMatchViewModel by handing a SearchMatchViewModelFactory to
 * SearchMatchModule.providesSearchMatchViewModel(). Each get() first resolves the factory from its
 * provider and then calls the module method, so the module decides how that factory is used. The
 * static providesSearchMatchViewModel() makes the same call with a factory the caller already has.
 */
package com.solrolor.videochat.searchmatch.di;

import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel;
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMatchModule_ProvidesSearchMatchViewModelFactory implements Factory<SearchMatchViewModel> {
  private final SearchMatchModule module;

  /**
   * This is resolved inside get(), not at construction.
   */
  private final Provider<SearchMatchViewModelFactory> searchMatchViewModelFactoryProvider;

  public SearchMatchModule_ProvidesSearchMatchViewModelFactory(SearchMatchModule module,
      Provider<SearchMatchViewModelFactory> searchMatchViewModelFactoryProvider) {
    this.module = module;
    this.searchMatchViewModelFactoryProvider = searchMatchViewModelFactoryProvider;
  }

  @Override
  public SearchMatchViewModel get() {
    return providesSearchMatchViewModel(module, searchMatchViewModelFactoryProvider.get());
  }

  public static SearchMatchModule_ProvidesSearchMatchViewModelFactory create(
      SearchMatchModule module,
      Provider<SearchMatchViewModelFactory> searchMatchViewModelFactoryProvider) {
    return new SearchMatchModule_ProvidesSearchMatchViewModelFactory(module, searchMatchViewModelFactoryProvider);
  }

  public static SearchMatchViewModel providesSearchMatchViewModel(SearchMatchModule instance,
      SearchMatchViewModelFactory searchMatchViewModelFactory) {
    // A null view model returned by the module throws a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchMatchViewModel(searchMatchViewModelFactory));
  }
}
