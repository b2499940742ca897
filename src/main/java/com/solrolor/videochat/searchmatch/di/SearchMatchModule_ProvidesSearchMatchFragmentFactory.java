/*
 * Lets Dagger obtain the SearchMatchFragment from SearchMatchModule.providesSearchMatchFragment().
 * The factory holds the module and asks it again on every get(), so the fragment returned is
 * whatever the module holds or builds at that moment.
 */
package com.solrolor.videochat.searchmatch.di;

import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMatchModule_ProvidesSearchMatchFragmentFactory implements Factory<SearchMatchFragment> {
  private final SearchMatchModule module;

  public SearchMatchModule_ProvidesSearchMatchFragmentFactory(SearchMatchModule module) {
    this.module = module;
  }

  @Override
  public SearchMatchFragment get() {
    return providesSearchMatchFragment(module);
  }

  public static SearchMatchModule_ProvidesSearchMatchFragmentFactory create(
      SearchMatchModule module) {
    return new SearchMatchModule_ProvidesSearchMatchFragmentFactory(module);
  }

  public static SearchMatchFragment providesSearchMatchFragment(SearchMatchModule instance) {
    // A null from the module becomes an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchMatchFragment());
  }
}
