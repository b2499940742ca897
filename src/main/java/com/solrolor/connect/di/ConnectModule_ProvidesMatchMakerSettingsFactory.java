/*
 * Creates MatchMakerSettings from a Context by calling ConnectModule.providesMatchMakerSettings.
 * The context provider is resolved on each get(), and the module's result is null-checked before
 * it is returned.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.matchmaker.MatchMakerSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesMatchMakerSettingsFactory implements Factory<MatchMakerSettings> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  public ConnectModule_ProvidesMatchMakerSettingsFactory(ConnectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchMakerSettings get() {
    // The context is looked up again each time and the module is called once per get().
    return providesMatchMakerSettings(module, contextProvider.get());
  }

  public static ConnectModule_ProvidesMatchMakerSettingsFactory create(ConnectModule module,
      Provider<Context> contextProvider) {
    return new ConnectModule_ProvidesMatchMakerSettingsFactory(module, contextProvider);
  }

  public static MatchMakerSettings providesMatchMakerSettings(ConnectModule instance,
      Context context) {
    // A null settings object from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerSettings(context));
  }
}
