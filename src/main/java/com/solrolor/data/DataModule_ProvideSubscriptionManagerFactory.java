/*
 * Supplies a SubscriptionManager to Dagger. It resolves four collaborators from providers: a
 * ThriftConnector, a ProfileManager, a BusProvider and a ConfigManager. It then passes them in
 * that order to the DataModule's provide method. The constructor, create and the static method all
 * take these arguments in the same sequence. Because the four types differ, putting them in the
 * wrong order fails to compile rather than miswiring.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionManager> {
  private final DataModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public DataModule_ProvideSubscriptionManagerFactory(DataModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SubscriptionManager get() {
    // All four providers are asked on every get, left to right, before the module method runs. An
    // exception from an earlier provider skips the later ones.
    return provideSubscriptionManager(module, thriftConnectorProvider.get(), profileManagerProvider.get(), busProvider.get(), configManagerProvider.get());
  }

  public static DataModule_ProvideSubscriptionManagerFactory create(DataModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new DataModule_ProvideSubscriptionManagerFactory(module, thriftConnectorProvider, profileManagerProvider, busProvider, configManagerProvider);
  }

  public static SubscriptionManager provideSubscriptionManager(DataModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider bus,
      ConfigManager configManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(thriftConnector, profileManager, bus, configManager));
  }
}
