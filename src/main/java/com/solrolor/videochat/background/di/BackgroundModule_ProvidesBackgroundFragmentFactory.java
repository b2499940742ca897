/*
 * Wraps a BackgroundModule so the fragment it provides can be requested through the Factory
 * interface. get() delegates to the static helper, which calls the module and rejects a null
 * result.
 */
package com.solrolor.videochat.background.di;

import com.solrolor.videochat.background.ui.BackgroundFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundModule_ProvidesBackgroundFragmentFactory implements Factory<BackgroundFragment> {
  private final BackgroundModule module;

  public BackgroundModule_ProvidesBackgroundFragmentFactory(BackgroundModule module) {
    this.module = module;
  }

  @Override
  public BackgroundFragment get() {
    return providesBackgroundFragment(module);
  }

  public static BackgroundModule_ProvidesBackgroundFragmentFactory create(BackgroundModule module) {
    return new BackgroundModule_ProvidesBackgroundFragmentFactory(module);
  }

  public static BackgroundFragment providesBackgroundFragment(BackgroundModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesBackgroundFragment());
  }
}
