/*
 * Hands out the module's Background.Params through the Factory interface. It calls providesParams
 * on the wrapped module at every get() and fails with NullPointerException on a null result.
 */
package com.solrolor.videochat.background.di;

import com.solrolor.videochat.background.Background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundModule_ProvidesParamsFactory implements Factory<Background.Params> {
  private final BackgroundModule module;

  public BackgroundModule_ProvidesParamsFactory(BackgroundModule module) {
    this.module = module;
  }

  @Override
  public Background.Params get() {
    return providesParams(module);
  }

  public static BackgroundModule_ProvidesParamsFactory create(BackgroundModule module) {
    return new BackgroundModule_ProvidesParamsFactory(module);
  }

  /**
   * Static, so a caller holding only the module can obtain the params without building a factory.
   */
  public static Background.Params providesParams(BackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
