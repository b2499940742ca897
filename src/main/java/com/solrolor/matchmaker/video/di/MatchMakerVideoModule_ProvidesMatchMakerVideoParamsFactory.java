/*
 * Exposes the module's providesMatchMakerVideoParams result as a Factory, calling the module
 * method on every get.
 */
package com.solrolor.matchmaker.video.di;

import com.solrolor.matchmaker.video.model.MatchMakerVideoParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory implements Factory<MatchMakerVideoParams> {
  /**
   * The module is stored directly rather than behind a Provider, because it is a fixed object
   * supplied at creation.
   */
  private final MatchMakerVideoModule module;

  public MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory(
      MatchMakerVideoModule module) {
    this.module = module;
  }

  @Override
  public MatchMakerVideoParams get() {
    return providesMatchMakerVideoParams(module);
  }

  public static MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory create(
      MatchMakerVideoModule module) {
    return new MatchMakerVideoModule_ProvidesMatchMakerVideoParamsFactory(module);
  }

  public static MatchMakerVideoParams providesMatchMakerVideoParams(
      MatchMakerVideoModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so the failure
    // surfaces here.
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerVideoParams());
  }
}
