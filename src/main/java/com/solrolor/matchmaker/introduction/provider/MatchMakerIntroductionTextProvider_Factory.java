/*
 * Supplies MatchMakerIntroductionTextProvider objects by resolving an Android Context from a
 * Provider on every get call and passing it to the constructor through newInstance. create is the
 * static entry point that wraps the Context Provider.
 */
package com.solrolor.matchmaker.introduction.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerIntroductionTextProvider_Factory implements Factory<MatchMakerIntroductionTextProvider> {
  private final Provider<Context> contextProvider;

  public MatchMakerIntroductionTextProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchMakerIntroductionTextProvider get() {
    // Nothing is cached, so each call builds a new text provider.
    return newInstance(contextProvider.get());
  }

  public static MatchMakerIntroductionTextProvider_Factory create(
      Provider<Context> contextProvider) {
    return new MatchMakerIntroductionTextProvider_Factory(contextProvider);
  }

  public static MatchMakerIntroductionTextProvider newInstance(Context context) {
    return new MatchMakerIntroductionTextProvider(context);
  }
}
