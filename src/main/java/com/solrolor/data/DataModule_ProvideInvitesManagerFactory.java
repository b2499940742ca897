/*
 * Dagger factory for InvitesManager. Each get() resolves ProfileManager, the bus, the Thrift
 * connector and MetricsReporter, in that order, and passes them to
 * DataModule.provideInvitesManager. Results go through Dagger's non-null check. No instance is
 * cached, so repeated get() calls build new managers through the module.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInvitesManagerFactory implements Factory<InvitesManager> {
  private final DataModule module;

  /**
   * Dependency providers are held in the same order as the module method's parameters.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public DataModule_ProvideInvitesManagerFactory(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public InvitesManager get() {
    // Each call resolves all four dependencies before delegating.
    return provideInvitesManager(module, profileManagerProvider.get(), busProvider.get(), thriftConnectorProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static entry point that component code uses to wire this factory.
   */
  public static DataModule_ProvideInvitesManagerFactory create(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new DataModule_ProvideInvitesManagerFactory(module, profileManagerProvider, busProvider, thriftConnectorProvider, metricsReporterProvider);
  }

  /**
   * Delegates to the module and throws if it returns null.
   */
  public static InvitesManager provideInvitesManager(DataModule instance,
      ProfileManager profileManager, BusProvider busProvider, ThriftConnector thriftConnector,
      MetricsReporter metricsReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvitesManager(profileManager, busProvider, thriftConnector, metricsReporter));
  }
}
