/*
 * Supplies an OfflineMatchmakingVisibilityHelper that the module builds from a Context, the
 * profile manager, the config manager and the offline matchmaking settings. The four inputs are
 * held as Providers and resolved only when get runs, and again on each later run. get feeds them
 * to the static method, which invokes the module and turns a null result into a
 * NullPointerException.
 */
package com.solrolor.offlinematchmaking.di;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings;
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory implements Factory<OfflineMatchmakingVisibilityHelper> {
  private final OfflineMatchmakingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * The constructor and create take the Providers in the module method's parameter order: Context,
   * ProfileManager, ConfigManager, settings. Every type differs, so a swapped argument fails to
   * compile rather than being misrouted.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider;

  public OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory(
      OfflineMatchmakingModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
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
    // Resolves Context, then ProfileManager, then ConfigManager, then settings. If the settings
    // Provider is the settings factory, that last step fetches a Context a second time.
    return providesOfflineMatchmakingVisibilityHelper(module, contextProvider.get(), profileManagerProvider.get(), configManagerProvider.get(), offlineMatchmakingSettingsProvider.get());
  }

  public static OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory create(
      OfflineMatchmakingModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider) {
    return new OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory(module, contextProvider, profileManagerProvider, configManagerProvider, offlineMatchmakingSettingsProvider);
  }

  /**
   * Lets code that already has all four objects build the helper without going through Providers.
   */
  public static OfflineMatchmakingVisibilityHelper providesOfflineMatchmakingVisibilityHelper(
      OfflineMatchmakingModule instance, Context context, ProfileManager profileManager,
      ConfigManager configManager, OfflineMatchmakingSettings offlineMatchmakingSettings) {
    // A null helper from the module is rejected here, so anything built on top of this helper
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingVisibilityHelper(context, profileManager, configManager, offlineMatchmakingSettings));
  }
}
