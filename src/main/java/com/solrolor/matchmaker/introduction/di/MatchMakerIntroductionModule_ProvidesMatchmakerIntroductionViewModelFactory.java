/*
 * Supplies a MatchMakerIntroductionViewModel by handing a MatchMakerIntroductionViewModelFactory
 * to the module's provides method. get() resolves the view-model factory from its provider on
 * every call and then delegates to the static helper. The helper calls the module and passes the
 * result through Dagger's Preconditions, so a null view model fails with a NullPointerException.
 * Nothing is cached, so whether callers share one view model rests on the module and on the
 * factory it receives.
 */
package com.solrolor.matchmaker.introduction.di;

import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModel;
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory implements Factory<MatchMakerIntroductionViewModel> {
  private final MatchMakerIntroductionModule module;

  /**
   * Held unresolved; the view-model factory is obtained only when get() runs, and again on each
   * later call.
   */
  private final Provider<MatchMakerIntroductionViewModelFactory> matchMakerIntroductionViewModelFactoryProvider;

  public MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory(
      MatchMakerIntroductionModule module,
      Provider<MatchMakerIntroductionViewModelFactory> matchMakerIntroductionViewModelFactoryProvider) {
    this.module = module;
    this.matchMakerIntroductionViewModelFactoryProvider = matchMakerIntroductionViewModelFactoryProvider;
  }

  @Override
  public MatchMakerIntroductionViewModel get() {
    // Order matters: the view-model factory must be resolved before the module can build the view
    // model from it.
    return providesMatchmakerIntroductionViewModel(module, matchMakerIntroductionViewModelFactoryProvider.get());
  }

  public static MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory create(
      MatchMakerIntroductionModule module,
      Provider<MatchMakerIntroductionViewModelFactory> matchMakerIntroductionViewModelFactoryProvider) {
    return new MatchMakerIntroductionModule_ProvidesMatchmakerIntroductionViewModelFactory(module, matchMakerIntroductionViewModelFactoryProvider);
  }

  /**
   * Direct callers holding both the module and a view-model factory can use this and skip the
   * provider entirely.
   */
  public static MatchMakerIntroductionViewModel providesMatchmakerIntroductionViewModel(
      MatchMakerIntroductionModule instance,
      MatchMakerIntroductionViewModelFactory matchMakerIntroductionViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesMatchmakerIntroductionViewModel(matchMakerIntroductionViewModelFactory));
  }
}
