/*
 * Supplies a FlirtsManager built by UserModule from nine dependencies: the event bus, the
 * contacts, config, match list and gifts managers, the ORM service, the Thrift connector, a String
 * user id and a metrics reporter. The constructor and create only store providers. get() resolves
 * each one in parameter order and calls the static provideFlirtsManager, which throws rather than
 * return null. Its inputs overlap heavily with those of the GiftsManager factory, and it also
 * takes a GiftsManager, so a FlirtsManager request pulls in that manager as well.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFlirtsManagerFactory implements Factory<FlirtsManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * A plain Provider<String> sitting sixth among the providers, between the config manager and the
   * match list manager. Nothing in the type stops a different string being wired here, so its
   * position must match the module's userId parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Last in every argument list of this class, so the gifts manager is resolved after all other
   * dependencies.
   */
  private final Provider<GiftsManager> giftsManagerProvider;

  public UserModule_ProvideFlirtsManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider, Provider<String> userIdProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<GiftsManager> giftsManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.userIdProvider = userIdProvider;
    this.matchListManagerProvider = matchListManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.giftsManagerProvider = giftsManagerProvider;
  }

  @Override
  public FlirtsManager get() {
    // Evaluation order is bus, contacts, ORM, Thrift, config, user id, match list, metrics, gifts;
    // if any provider throws, the later ones and the module method are skipped.
    return provideFlirtsManager(module, busProvider.get(), contactsManagerProvider.get(), commonOrmServiceProvider.get(), thriftConnectorProvider.get(), configManagerProvider.get(), userIdProvider.get(), matchListManagerProvider.get(), metricsReporterProvider.get(), giftsManagerProvider.get());
  }

  public static UserModule_ProvideFlirtsManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider, Provider<String> userIdProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<GiftsManager> giftsManagerProvider) {
    return new UserModule_ProvideFlirtsManagerFactory(module, busProvider, contactsManagerProvider, commonOrmServiceProvider, thriftConnectorProvider, configManagerProvider, userIdProvider, matchListManagerProvider, metricsReporterProvider, giftsManagerProvider);
  }

  public static FlirtsManager provideFlirtsManager(UserModule instance, BusProvider busProvider,
      ContactsManager contactsManager, CommonOrmService commonOrmService,
      ThriftConnector thriftConnector, ConfigManager configManager, String userId,
      MatchListManager matchListManager, MetricsReporter metricsReporter,
      GiftsManager giftsManager) {
    // checkNotNullFromProvides raises NullPointerException for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideFlirtsManager(busProvider, contactsManager, commonOrmService, thriftConnector, configManager, userId, matchListManager, metricsReporter, giftsManager));
  }
}
