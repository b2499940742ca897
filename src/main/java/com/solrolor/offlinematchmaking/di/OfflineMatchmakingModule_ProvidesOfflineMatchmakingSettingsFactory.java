/*
 * Supplies OfflineMatchmakingSettings from the module, which needs an Android Context to build
 * them. get fetches the Context from its Provider and passes it through the static helper to the
 * module method. The helper rejects a null result.
 */
package com.solrolor.offlinematchmaking.di;

import android.content.Context;

import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory implements Factory<OfflineMatchmakingSettings> {
  private final OfflineMatchmakingModule module;

  /**
   * The Context is read only inside get, so none is requested while the factories are being wired
   * together.
   */
  private final Provider<Context> contextProvider;

  public OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory(
      OfflineMatchmakingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineMatchmakingSettings get() {
    // Both the Context lookup and the module call repeat on every get, and nothing is cached here.
    return providesOfflineMatchmakingSettings(module, contextProvider.get());
  }

  public static OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory create(
      OfflineMatchmakingModule module, Provider<Context> contextProvider) {
    return new OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory(module, contextProvider);
  }

  public static OfflineMatchmakingSettings providesOfflineMatchmakingSettings(
      OfflineMatchmakingModule instance, Context context) {
    // Callers that already hold a Context can use this directly and skip the Provider; a null
    // result still fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingSettings(context));
  }
}
