/*
 * Turns MatchMakerVideoModule's providesMatchMakerVideoViewModel method into a Factory. get
 * resolves a MatchMakerVideoViewModelFactory from its Provider, then passes it with the module to
 * the static providesMatchMakerVideoViewModel, which invokes the module method and rejects a null
 * result.
 */
package com.solrolor.matchmaker.video.di;

import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModel;
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory implements Factory<MatchMakerVideoViewModel> {
  private final MatchMakerVideoModule module;

  /**
   * This is held behind a Provider, so the view-model factory is resolved only when a view model
   * is requested, not when this factory is created.
   */
  private final Provider<MatchMakerVideoViewModelFactory> matchMakerVideoViewModelFactoryProvider;

  public MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory(
      MatchMakerVideoModule module,
      Provider<MatchMakerVideoViewModelFactory> matchMakerVideoViewModelFactoryProvider) {
    this.module = module;
    this.matchMakerVideoViewModelFactoryProvider =
        matchMakerVideoViewModelFactoryProvider;
  }

  @Override
  public MatchMakerVideoViewModel get() {
    return providesMatchMakerVideoViewModel(module, matchMakerVideoViewModelFactoryProvider.get());
  }

  public static MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory create(
      MatchMakerVideoModule module,
      Provider<MatchMakerVideoViewModelFactory> matchMakerVideoViewModelFactoryProvider) {
    return new MatchMakerVideoModule_ProvidesMatchMakerVideoViewModelFactory(module, matchMakerVideoViewModelFactoryProvider);
  }

  public static MatchMakerVideoViewModel providesMatchMakerVideoViewModel(
      MatchMakerVideoModule instance, MatchMakerVideoViewModelFactory matchMakerVideoViewModelFactory) {
    // A null result from the module raises NullPointerException here, so a null view model is
    // never returned from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerVideoViewModel(matchMakerVideoViewModelFactory));
  }
}
