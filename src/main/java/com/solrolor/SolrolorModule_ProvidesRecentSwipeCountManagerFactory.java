/*
 * Wraps SolrolorModule.providesRecentSwipeCountManager in a Dagger Factory so a component can
 * request a RecentSwipeCountManager. The four providers for ProfileManager, ThriftConnector,
 * BusProvider and ConfigManager are stored at construction. Each get() asks all four for a value,
 * and the static method passes those values with the module to the module method, then checks the
 * result for null. Nothing is cached here, so whether instances are shared depends on the
 * providers and the module.
 */
package com.solrolor;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesRecentSwipeCountManagerFactory implements Factory<RecentSwipeCountManager> {
  private final SolrolorModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * Holds a Provider of BusProvider rather than a BusProvider itself; get() unwraps it once per
   * call.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SolrolorModule_ProvidesRecentSwipeCountManagerFactory(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.busProvider = busProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public RecentSwipeCountManager get() {
    // Providers are queried in argument order: profile, Thrift connector, bus, then config. A
    // failure in an earlier provider stops the later ones from being called.
    return providesRecentSwipeCountManager(module, profileManagerProvider.get(), thriftConnectorProvider.get(), busProvider.get(), configManagerProvider.get());
  }

  public static SolrolorModule_ProvidesRecentSwipeCountManagerFactory create(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SolrolorModule_ProvidesRecentSwipeCountManagerFactory(module, profileManagerProvider, thriftConnectorProvider, busProvider, configManagerProvider);
  }

  public static RecentSwipeCountManager providesRecentSwipeCountManager(SolrolorModule module,
      ProfileManager profileManager, ThriftConnector thriftConnector, BusProvider busProvider,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(module.providesRecentSwipeCountManager(profileManager, thriftConnector, busProvider, configManager));
  }
}
