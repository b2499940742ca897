/*
 * Produces a PubnubService by collecting ten dependencies and passing them to
 * UserModule.providePubnubService. Among them are the Context, the Thrift connector, the profile,
 * contacts and notification group managers, the ORM service and the scheduler provider. The
 * factory holds only the module and provider references, and all resolution happens inside get(),
 * which repeats the whole chain each time it is called. The static providePubnubService is where
 * the module's output is null-checked, so get() and direct static callers get the same guarantee.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.pubnub.PubnubService;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePubnubServiceFactory implements Factory<PubnubService> {
  /**
   * Target of every module call in this class. The constructor stores it as given, without a null
   * check.
   */
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  /**
   * Holds a Provider of SchedulerProvider, so calling get() on it yields the SchedulerProvider
   * object itself, which is then passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The parameter order here must match create() and the call in get(). The field assignments do
   * not call any provider.
   */
  public UserModule_ProvidePubnubServiceFactory(UserModule module, Provider<Context> contextProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GAManager> gaManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PubnubService get() {
    // Providers are invoked left to right in field order, context first and scheduler provider
    // last. If any provider throws, the later providers are not called and the module is not
    // reached.
    return providePubnubService(module, contextProvider.get(), thriftConnectorProvider.get(), profileManagerProvider.get(), busProvider.get(), contactsManagerProvider.get(), gaManagerProvider.get(), metricsReporterProvider.get(), notificationGroupManagerProvider.get(), commonOrmServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes the same eleven arguments, in the same order, as the constructor and returns a new
   * factory on each call.
   */
  public static UserModule_ProvidePubnubServiceFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GAManager> gaManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidePubnubServiceFactory(module, contextProvider, thriftConnectorProvider, profileManagerProvider, busProvider, contactsManagerProvider, gaManagerProvider, metricsReporterProvider, notificationGroupManagerProvider, commonOrmServiceProvider, schedulerProvider);
  }

  public static PubnubService providePubnubService(UserModule instance, Context context,
      ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider busProvider,
      ContactsManager contactsManager, GAManager gaManager, MetricsReporter metricsReporter,
      NotificationGroupManager notificationGroupManager, CommonOrmService commonOrmService,
      SchedulerProvider schedulerProvider) {
    // A null return from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePubnubService(context, thriftConnector, profileManager, busProvider, contactsManager, gaManager, metricsReporter, notificationGroupManager, commonOrmService, schedulerProvider));
  }
}
