/*
 * Builds a SearchMatchViewBinder from the fragment, view model and reporter it depends on. The
 * three providers are stored at construction and consulted only inside get(), in fragment, view
 * model, reporter order. Any problem obtaining a dependency therefore surfaces at get() rather
 * than at create(). newInstance() takes the three objects directly and skips the providers.
 */
package com.solrolor.videochat.searchmatch.common;

import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMatchViewBinder_Factory implements Factory<SearchMatchViewBinder> {
  private final Provider<SearchMatchFragment> searchMatchFragmentProvider;

  private final Provider<SearchMatchViewModel> viewModelProvider;

  private final Provider<SearchMatchReporter> searchMatchReporterProvider;

  public SearchMatchViewBinder_Factory(Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SearchMatchViewModel> viewModelProvider,
      Provider<SearchMatchReporter> searchMatchReporterProvider) {
    this.searchMatchFragmentProvider = searchMatchFragmentProvider;
    this.viewModelProvider = viewModelProvider;
    this.searchMatchReporterProvider = searchMatchReporterProvider;
  }

  @Override
  public SearchMatchViewBinder get() {
    // Each call reads all three providers again, so a binder built later receives whatever those
    // providers supply at that moment.
    return newInstance(searchMatchFragmentProvider.get(), viewModelProvider.get(), searchMatchReporterProvider.get());
  }

  public static SearchMatchViewBinder_Factory create(
      Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SearchMatchViewModel> viewModelProvider,
      Provider<SearchMatchReporter> searchMatchReporterProvider) {
    return new SearchMatchViewBinder_Factory(searchMatchFragmentProvider, viewModelProvider, searchMatchReporterProvider);
  }

  public static SearchMatchViewBinder newInstance(SearchMatchFragment searchMatchFragment,
      SearchMatchViewModel viewModel, SearchMatchReporter searchMatchReporter) {
    return new SearchMatchViewBinder(searchMatchFragment, viewModel, searchMatchReporter);
  }
}
