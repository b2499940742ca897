/*
 * Builds an OfflineMatchmakingVisibilityHelper from a Context, ProfileManager, ConfigManager and
 * OfflineMatchmakingSettings via ConnectModule.providesOfflineMatchmakingVisibilityHelper. The
 * settings input is the type the offline matchmaking settings factory produces. The helper itself
 * is an input of both the offline matchmaking banner factory and the refresh banner factory in
 * this package. Providers are resolved only inside get(), once each, and the result is
 * null-checked.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings;
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory implements Factory<OfflineMatchmakingVisibilityHelper> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider;

  /**
   * Stores the module and four providers without resolving any of them.
   */
  public ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory(ConnectModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.offlineMatchmakingSettingsProvider = offlineMatchmakingSettingsProvider;
  }

  @Override
  public OfflineMatchmakingVisibilityHelper get() {
    // Providers are queried in the order context, profile manager, config manager, settings. A
    // failure in one skips the rest and the module call.
    return providesOfflineMatchmakingVisibilityHelper(module, contextProvider.get(), profileManagerProvider.get(), configManagerProvider.get(), offlineMatchmakingSettingsProvider.get());
  }

  public static ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory create(
      ConnectModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider) {
    // Delegates to the constructor with the same arguments.
    return new ConnectModule_ProvidesOfflineMatchmakingVisibilityHelperFactory(module, contextProvider, profileManagerProvider, configManagerProvider, offlineMatchmakingSettingsProvider);
  }

  public static OfflineMatchmakingVisibilityHelper providesOfflineMatchmakingVisibilityHelper(
      ConnectModule instance, Context context, ProfileManager profileManager,
      ConfigManager configManager, OfflineMatchmakingSettings offlineMatchmakingSettings) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so both
    // consuming banner factories receive a non-null helper through this path.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingVisibilityHelper(context, profileManager, configManager, offlineMatchmakingSettings));
  }
}
