/*
 * Produces MatchMakerIntroductionViewModelFactory objects by gathering the five inputs that
 * factory needs: the introduction params, the state reducer, the view-state mapper, the navigator
 * and the matchmaker settings. Each input is held as a Provider and resolved only when get is
 * called, so building this factory does not yet obtain the reducer or the mapper. get feeds the
 * resolved values to newInstance, which calls the view-model factory's constructor, while create
 * and the constructor only store the Providers. Inputs are passed by position, so all three
 * signatures share one order.
 */
package com.solrolor.matchmaker.introduction.viewmodel;

import com.solrolor.matchmaker.MatchMakerSettings;
import com.solrolor.matchmaker.introduction.MatchMakerIntroductionNavigator;
import com.solrolor.matchmaker.introduction.mapper.MatchMakerIntroductionViewStateMapper;
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams;
import com.solrolor.matchmaker.introduction.reducer.MatchMakerIntroductionStateReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerIntroductionViewModelFactory_Factory implements Factory<MatchMakerIntroductionViewModelFactory> {
  /**
   * The params come through a Provider like every other input. Whether repeated get calls return
   * the same params object depends on how that Provider is bound, not on this class.
   */
  private final Provider<MatchMakerIntroductionParams> matchMakerIntroductionParamsProvider;

  private final Provider<MatchMakerIntroductionStateReducer> matchMakerIntroductionStateReducerProvider;

  private final Provider<MatchMakerIntroductionViewStateMapper> matchMakerIntroductionViewStateMapperProvider;

  private final Provider<MatchMakerIntroductionNavigator> matchMakerIntroductionNavigatorProvider;

  private final Provider<MatchMakerSettings> matchMakerSettingsProvider;

  public MatchMakerIntroductionViewModelFactory_Factory(
      Provider<MatchMakerIntroductionParams> matchMakerIntroductionParamsProvider,
      Provider<MatchMakerIntroductionStateReducer> matchMakerIntroductionStateReducerProvider,
      Provider<MatchMakerIntroductionViewStateMapper> matchMakerIntroductionViewStateMapperProvider,
      Provider<MatchMakerIntroductionNavigator> matchMakerIntroductionNavigatorProvider,
      Provider<MatchMakerSettings> matchMakerSettingsProvider) {
    this.matchMakerIntroductionParamsProvider = matchMakerIntroductionParamsProvider;
    this.matchMakerIntroductionStateReducerProvider = matchMakerIntroductionStateReducerProvider;
    this.matchMakerIntroductionViewStateMapperProvider = matchMakerIntroductionViewStateMapperProvider;
    this.matchMakerIntroductionNavigatorProvider = matchMakerIntroductionNavigatorProvider;
    this.matchMakerSettingsProvider = matchMakerSettingsProvider;
  }

  @Override
  public MatchMakerIntroductionViewModelFactory get() {
    // Resolution happens in argument order: params, reducer, mapper, navigator, then settings.
    // Every call yields a new view-model factory, because newInstance always uses new.
    return newInstance(matchMakerIntroductionParamsProvider.get(), matchMakerIntroductionStateReducerProvider.get(), matchMakerIntroductionViewStateMapperProvider.get(), matchMakerIntroductionNavigatorProvider.get(), matchMakerSettingsProvider.get());
  }

  public static MatchMakerIntroductionViewModelFactory_Factory create(
      Provider<MatchMakerIntroductionParams> matchMakerIntroductionParamsProvider,
      Provider<MatchMakerIntroductionStateReducer> matchMakerIntroductionStateReducerProvider,
      Provider<MatchMakerIntroductionViewStateMapper> matchMakerIntroductionViewStateMapperProvider,
      Provider<MatchMakerIntroductionNavigator> matchMakerIntroductionNavigatorProvider,
      Provider<MatchMakerSettings> matchMakerSettingsProvider) {
    return new MatchMakerIntroductionViewModelFactory_Factory(matchMakerIntroductionParamsProvider, matchMakerIntroductionStateReducerProvider, matchMakerIntroductionViewStateMapperProvider, matchMakerIntroductionNavigatorProvider, matchMakerSettingsProvider);
  }

  /**
   * This can be called with already-resolved values and no factory instance. Unlike the
   * provides-method factories, it applies no null check to its inputs.
   */
  public static MatchMakerIntroductionViewModelFactory newInstance(
      MatchMakerIntroductionParams matchMakerIntroductionParams,
      MatchMakerIntroductionStateReducer matchMakerIntroductionStateReducer,
      MatchMakerIntroductionViewStateMapper matchMakerIntroductionViewStateMapper,
      MatchMakerIntroductionNavigator matchMakerIntroductionNavigator,
      MatchMakerSettings matchMakerSettings) {
    return new MatchMakerIntroductionViewModelFactory(matchMakerIntroductionParams, matchMakerIntroductionStateReducer, matchMakerIntroductionViewStateMapper, matchMakerIntroductionNavigator, matchMakerSettings);
  }
}
