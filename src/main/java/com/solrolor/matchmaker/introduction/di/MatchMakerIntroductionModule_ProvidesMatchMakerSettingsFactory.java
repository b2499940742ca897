/*
 * Supplies MatchMakerSettings built by the module from an Android Context. get() resolves the
 * Context provider on every call and passes the Context to the static helper. The helper calls the
 * module and turns a null result into a NullPointerException via Dagger's Preconditions. No
 * settings object is cached here.
 */
package com.solrolor.matchmaker.introduction.di;

import android.content.Context;

import com.solrolor.matchmaker.MatchMakerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory implements Factory<MatchMakerSettings> {
  private final MatchMakerIntroductionModule module;

  /**
   * Left unresolved until get(), so constructing the factory does not require a Context yet.
   */
  private final Provider<Context> contextProvider;

  public MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory(
      MatchMakerIntroductionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchMakerSettings get() {
    // The Context is fetched from its provider on each call, just before it is handed to the
    // module.
    return providesMatchMakerSettings(module, contextProvider.get());
  }

  public static MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory create(
      MatchMakerIntroductionModule module, Provider<Context> contextProvider) {
    return new MatchMakerIntroductionModule_ProvidesMatchMakerSettingsFactory(module, contextProvider);
  }

  public static MatchMakerSettings providesMatchMakerSettings(MatchMakerIntroductionModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerSettings(context));
  }
}
