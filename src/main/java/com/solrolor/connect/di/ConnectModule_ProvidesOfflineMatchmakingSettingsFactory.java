/*
 * Produces OfflineMatchmakingSettings from a Context via
 * ConnectModule.providesOfflineMatchmakingSettings. The offline matchmaking visibility helper
 * factory in this package takes OfflineMatchmakingSettings as one of its inputs. Each get()
 * fetches the context and calls the module anew.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesOfflineMatchmakingSettingsFactory implements Factory<OfflineMatchmakingSettings> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  public ConnectModule_ProvidesOfflineMatchmakingSettingsFactory(ConnectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineMatchmakingSettings get() {
    // No settings object is kept between calls; every get() goes back to the module.
    return providesOfflineMatchmakingSettings(module, contextProvider.get());
  }

  public static ConnectModule_ProvidesOfflineMatchmakingSettingsFactory create(
      ConnectModule module, Provider<Context> contextProvider) {
    return new ConnectModule_ProvidesOfflineMatchmakingSettingsFactory(module, contextProvider);
  }

  public static OfflineMatchmakingSettings providesOfflineMatchmakingSettings(ConnectModule instance,
      Context context) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingSettings(context));
  }
}
