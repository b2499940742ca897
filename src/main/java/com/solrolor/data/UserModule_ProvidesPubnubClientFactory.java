/*
 * Assembles a PubnubClient from eleven dependencies, from an Android Context through a
 * NotificationGroupManager. It resolves each from its provider and passes them in a fixed order to
 * UserModule.providesPubnubClient. The constructor and create only store the module and the
 * providers, so no dependency is resolved until get() runs. Each get() resolves all eleven again
 * and calls the module method again, so this class never reuses a PubnubClient between calls. The
 * static providesPubnubClient is the point where the module is invoked and its result checked for
 * null.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesPubnubClientFactory implements Factory<PubnubClient> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * Holds a Provider of SchedulerProvider; schedulerProvider.get() returns the SchedulerProvider
   * instance passed on to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  /**
   * Holds a Provider of BusProvider; busProvider.get() returns the BusProvider instance, not a
   * provider wrapper.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  /**
   * Parameter order must match create and the argument list in get(). Each parameter is a Provider
   * with a different type argument, so passing two in swapped positions fails to compile rather
   * than misrouting a dependency.
   */
  public UserModule_ProvidesPubnubClientFactory(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<MetricsReporter> metricsReporterProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.schedulerProvider = schedulerProvider;
    this.configManagerProvider = configManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.busProvider = busProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
  }

  @Override
  public PubnubClient get() {
    // Arguments are evaluated left to right, so the context provider is queried first and the
    // notification group provider last. An exception from any provider skips the remaining
    // providers and the module call.
    return providesPubnubClient(module, contextProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), schedulerProvider.get(), configManagerProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), busProvider.get(), gaManagerProvider.get(), metricsReporterProvider.get(), notificationGroupManagerProvider.get());
  }

  /**
   * Builds the same object as the constructor and adds no state of its own.
   */
  public static UserModule_ProvidesPubnubClientFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<MetricsReporter> metricsReporterProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider) {
    return new UserModule_ProvidesPubnubClientFactory(module, contextProvider, profileManagerProvider, thriftConnectorProvider, schedulerProvider, configManagerProvider, commonOrmServiceProvider, contactsManagerProvider, busProvider, gaManagerProvider, metricsReporterProvider, notificationGroupManagerProvider);
  }

  /**
   * Lets a caller that already holds all eleven instances reach the module without providers.
   */
  public static PubnubClient providesPubnubClient(UserModule instance, Context context,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      SchedulerProvider schedulerProvider, ConfigManager configManager,
      CommonOrmService commonOrmService, ContactsManager contactsManager, BusProvider busProvider,
      GAManager gaManager, MetricsReporter metricsReporter,
      NotificationGroupManager notificationGroupManager) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException rather than return null
    // if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesPubnubClient(context, profileManager, thriftConnector, schedulerProvider, configManager, commonOrmService, contactsManager, busProvider, gaManager, metricsReporter, notificationGroupManager));
  }
}
