/*
 * Builds MatchMakerIntroductionViewStateMapper objects for Dagger, taking the text provider each
 * mapper needs from a stored Provider at the moment the mapper is requested. create wraps a
 * Provider into a factory, get resolves that Provider and delegates to newInstance, and
 * newInstance does the construction.
 */
package com.solrolor.matchmaker.introduction.mapper;

import com.solrolor.matchmaker.introduction.provider.MatchMakerIntroductionTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerIntroductionViewStateMapper_Factory implements Factory<MatchMakerIntroductionViewStateMapper> {
  /**
   * This is held as a Provider rather than a resolved value, so the text provider is looked up on
   * each get call and not when this factory is built.
   */
  private final Provider<MatchMakerIntroductionTextProvider> matchMakerIntroductionTextProvider;

  public MatchMakerIntroductionViewStateMapper_Factory(
      Provider<MatchMakerIntroductionTextProvider> matchMakerIntroductionTextProvider) {
    this.matchMakerIntroductionTextProvider = matchMakerIntroductionTextProvider;
  }

  @Override
  public MatchMakerIntroductionViewStateMapper get() {
    return newInstance(matchMakerIntroductionTextProvider.get());
  }

  public static MatchMakerIntroductionViewStateMapper_Factory create(
      Provider<MatchMakerIntroductionTextProvider> matchMakerIntroductionTextProvider) {
    return new MatchMakerIntroductionViewStateMapper_Factory(matchMakerIntroductionTextProvider);
  }

  public static MatchMakerIntroductionViewStateMapper newInstance(
      MatchMakerIntroductionTextProvider matchMakerIntroductionTextProvider) {
    return new MatchMakerIntroductionViewStateMapper(matchMakerIntroductionTextProvider);
  }
}
