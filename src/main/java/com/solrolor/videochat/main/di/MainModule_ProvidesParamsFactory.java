/*
 * Returns whatever MainModule's providesParams gives for Main.Params. Each get() calls the module
 * again and requires a non-null result.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.main.Main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesParamsFactory implements Factory<Main.Params> {
  private final MainModule module;

  public MainModule_ProvidesParamsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Main.Params get() {
    return providesParams(module);
  }

  public static MainModule_ProvidesParamsFactory create(MainModule module) {
    return new MainModule_ProvidesParamsFactory(module);
  }

  /**
   * A module that returns null here ends in a NullPointerException.
   */
  public static Main.Params providesParams(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
