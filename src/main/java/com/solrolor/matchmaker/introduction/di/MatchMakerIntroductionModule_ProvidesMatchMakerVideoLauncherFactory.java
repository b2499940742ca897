/*
 * Supplies a MatchMakerVideoLauncher from the module's provides method. get() forwards to the
 * static helper, and Dagger's Preconditions rejects a null launcher with a NullPointerException.
 * Each get() calls the module anew, since nothing is stored.
 */
package com.solrolor.matchmaker.introduction.di;

import com.solrolor.matchmaker.video.MatchMakerVideoLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory implements Factory<MatchMakerVideoLauncher> {
  private final MatchMakerIntroductionModule module;

  public MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory(
      MatchMakerIntroductionModule module) {
    this.module = module;
  }

  @Override
  public MatchMakerVideoLauncher get() {
    // A launcher returned by the module cannot reach callers as null, because the helper checks it
    // first.
    return providesMatchMakerVideoLauncher(module);
  }

  public static MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory create(
      MatchMakerIntroductionModule module) {
    return new MatchMakerIntroductionModule_ProvidesMatchMakerVideoLauncherFactory(module);
  }

  public static MatchMakerVideoLauncher providesMatchMakerVideoLauncher(
      MatchMakerIntroductionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerVideoLauncher());
  }
}
