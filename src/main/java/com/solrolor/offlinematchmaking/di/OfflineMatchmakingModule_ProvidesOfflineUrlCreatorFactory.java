/*
 * Supplies an OfflineUrlCreator that the module builds from the config manager and the profile
 * manager. Both are held as Providers and resolved on each get, config first and then profile. The
 * static method then calls the module and rejects a null result.
 */
package com.solrolor.offlinematchmaking.di;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.offlinematchmaking.OfflineUrlCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory implements Factory<OfflineUrlCreator> {
  private final OfflineMatchmakingModule module;

  /**
   * The order here is ConfigManager then ProfileManager, the reverse of the visibility helper
   * factory, so calls to create must follow this class's order.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory(
      OfflineMatchmakingModule module, Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public OfflineUrlCreator get() {
    // No instance is kept, so each get returns whatever a fresh module call produces.
    return providesOfflineUrlCreator(module, configManagerProvider.get(), profileManagerProvider.get());
  }

  public static OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory create(
      OfflineMatchmakingModule module, Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory(module, configManagerProvider, profileManagerProvider);
  }

  public static OfflineUrlCreator providesOfflineUrlCreator(OfflineMatchmakingModule instance,
      ConfigManager configManager, ProfileManager profileManager) {
    // Callers already holding both managers can call this directly. A null from the module still
    // fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineUrlCreator(configManager, profileManager));
  }
}
