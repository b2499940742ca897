/*
 * Supplies a ContactsManager built by UserModule from the event bus, the ORM service, the current
 * SolrolorProfile, analytics and metrics reporters, the Thrift connector and a MatchListManager.
 * The factory keeps seven providers plus the module and calls none of them until get().
 * ContactsManager is in turn an input to the AskAQuestionManager, DirectRequestManager,
 * FlirtsManager and GiftsManager factories in this package.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideContactsManagerFactory implements Factory<ContactsManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<CommonOrmService> ormServiceProvider;

  /**
   * Supplies the user profile object, which is resolved on each get() rather than captured once at
   * construction.
   */
  private final Provider<SolrolorProfile> profileProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * MatchListManager is a dependency here, so obtaining a ContactsManager through get() resolves a
   * MatchListManager first.
   */
  private final Provider<MatchListManager> matchListManagerProvider;

  public UserModule_ProvideContactsManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> ormServiceProvider,
      Provider<SolrolorProfile> profileProvider, Provider<GAManager> gaManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.ormServiceProvider = ormServiceProvider;
    this.profileProvider = profileProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.matchListManagerProvider = matchListManagerProvider;
  }

  @Override
  public ContactsManager get() {
    // Arguments are resolved left to right, bus first and match list manager last; a failure in
    // any provider aborts before the module method runs.
    return provideContactsManager(module, busProvider.get(), ormServiceProvider.get(), profileProvider.get(), gaManagerProvider.get(), thriftConnectorProvider.get(), metricsReporterProvider.get(), matchListManagerProvider.get());
  }

  public static UserModule_ProvideContactsManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> ormServiceProvider,
      Provider<SolrolorProfile> profileProvider, Provider<GAManager> gaManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    return new UserModule_ProvideContactsManagerFactory(module, busProvider, ormServiceProvider, profileProvider, gaManagerProvider, thriftConnectorProvider, metricsReporterProvider, matchListManagerProvider);
  }

  public static ContactsManager provideContactsManager(UserModule instance, BusProvider busProvider,
      CommonOrmService ormService, SolrolorProfile profile, GAManager gaManager,
      ThriftConnector thriftConnector, MetricsReporter metricsReporter,
      MatchListManager matchListManager) {
    // A null from the module method surfaces as a NullPointerException from
    // checkNotNullFromProvides rather than as a null ContactsManager.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsManager(busProvider, ormService, profile, gaManager, thriftConnector, metricsReporter, matchListManager));
  }
}
