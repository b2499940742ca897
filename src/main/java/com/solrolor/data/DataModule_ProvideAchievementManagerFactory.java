/*
 * Dagger factory that makes an AchievementManager. Each get() pulls the bus, the Thrift connector
 * and ProfileManager from their providers and passes them to DataModule.provideAchievementManager.
 * The static provide method wraps the module call in Dagger's non-null check, so a null result
 * throws instead of being injected.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAchievementManagerFactory implements Factory<AchievementManager> {
  /**
   * Module instance whose provider method is called on every get().
   */
  private final DataModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public DataModule_ProvideAchievementManagerFactory(
      DataModule module,
      Provider<BusProvider> busProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Resolves every dependency anew on each call; no instance is cached here.
   */
  @Override
  public AchievementManager get() {
    return provideAchievementManager(module, busProvider.get(), thriftConnectorProvider.get(), profileManagerProvider.get());
  }

  /**
   * Static entry point that component code uses to wire this factory.
   */
  public static DataModule_ProvideAchievementManagerFactory create(
      DataModule module,
      Provider<BusProvider> busProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new DataModule_ProvideAchievementManagerFactory(module, busProvider, thriftConnectorProvider, profileManagerProvider);
  }

  /**
   * Usable without a factory instance; throws a NullPointerException if the module returns null.
   */
  public static AchievementManager provideAchievementManager(DataModule instance,
      BusProvider busProvider, ThriftConnector thriftConnector, ProfileManager profileManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementManager(busProvider, thriftConnector, profileManager));
  }
}
