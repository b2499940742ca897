/*
 * Supplies a MatchMakerHelper from ConnectModule.providesMatchMakerHelper, which takes no
 * arguments, so the factory holds only the module.
 */
package com.solrolor.connect.di;

import com.solrolor.matchmaker.MatchMakerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectModule_ProvidesMatchMakerHelperFactory implements Factory<MatchMakerHelper> {
  private final ConnectModule module;

  public ConnectModule_ProvidesMatchMakerHelperFactory(ConnectModule module) {
    this.module = module;
  }

  @Override
  public MatchMakerHelper get() {
    // Calls the module on every request; no helper is stored here.
    return providesMatchMakerHelper(module);
  }

  public static ConnectModule_ProvidesMatchMakerHelperFactory create(ConnectModule module) {
    return new ConnectModule_ProvidesMatchMakerHelperFactory(module);
  }

  public static MatchMakerHelper providesMatchMakerHelper(ConnectModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerHelper());
  }
}
