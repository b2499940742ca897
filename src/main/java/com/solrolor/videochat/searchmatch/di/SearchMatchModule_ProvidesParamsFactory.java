/*
 * Exposes SearchMatchModule.providesParams() to Dagger as the source of SearchMatch.Params, with
 * each get() delegating to the stored module instance.
 */
package com.solrolor.videochat.searchmatch.di;

import com.solrolor.videochat.searchmatch.SearchMatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMatchModule_ProvidesParamsFactory implements Factory<SearchMatch.Params> {
  private final SearchMatchModule module;

  public SearchMatchModule_ProvidesParamsFactory(SearchMatchModule module) {
    this.module = module;
  }

  @Override
  public SearchMatch.Params get() {
    return providesParams(module);
  }

  public static SearchMatchModule_ProvidesParamsFactory create(SearchMatchModule module) {
    return new SearchMatchModule_ProvidesParamsFactory(module);
  }

  public static SearchMatch.Params providesParams(SearchMatchModule instance) {
    // A null Params from the module is rejected at once by Dagger's Preconditions instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
