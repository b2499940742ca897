/*
 * Creates MatchMakerVideoViewModelFactory objects from MatchMakerVideoParams, which are resolved
 * through a Provider on each get call. newInstance does the construction and create wraps the
 * Provider.
 */
package com.solrolor.matchmaker.video.viewmodel;

import com.solrolor.matchmaker.video.model.MatchMakerVideoParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerVideoViewModelFactory_Factory implements Factory<MatchMakerVideoViewModelFactory> {
  private final Provider<MatchMakerVideoParams> matchMakerVideoParamsProvider;

  public MatchMakerVideoViewModelFactory_Factory(
      Provider<MatchMakerVideoParams> matchMakerVideoParamsProvider) {
    this.matchMakerVideoParamsProvider = matchMakerVideoParamsProvider;
  }

  @Override
  public MatchMakerVideoViewModelFactory get() {
    // Each call produces a new view-model factory, and no null check is applied to the params
    // resolved here.
    return newInstance(matchMakerVideoParamsProvider.get());
  }

  public static MatchMakerVideoViewModelFactory_Factory create(
      Provider<MatchMakerVideoParams> matchMakerVideoParamsProvider) {
    return new MatchMakerVideoViewModelFactory_Factory(matchMakerVideoParamsProvider);
  }

  public static MatchMakerVideoViewModelFactory newInstance(
      MatchMakerVideoParams matchMakerVideoParams) {
    return new MatchMakerVideoViewModelFactory(matchMakerVideoParams);
  }
}
