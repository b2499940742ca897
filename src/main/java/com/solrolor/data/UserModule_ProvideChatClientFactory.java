/*
 * Supplies a ChatClient by resolving twelve dependencies, from the application and event bus to
 * the XMPP connection manager, the PubNub client and a scheduler provider, and passing them to
 * UserModule's provideChatClient. The constructor and create store the providers without calling
 * them, so nothing is resolved until get(). Each get() call resolves every provider afresh and
 * sends the results through the static provideChatClient. That method's argument order must match
 * the module method's parameter list exactly.
 */
package com.solrolor.data;

import com.solrolor.Application;
import com.solrolor.SchedulerProvider;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideChatClientFactory implements Factory<ChatClient> {
  private final UserModule module;

  /**
   * Typed to Application although named context; it fills the module's first parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<SolrolorProfile> solrolorProfileProvider;

  /**
   * One of two Provider<CommonOrmService> fields; this one fills the fourth module argument, right
   * after the profile.
   */
  private final Provider<CommonOrmService> ormServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  /**
   * Second provider of the same CommonOrmService type, filling the ninth module argument after the
   * XMPP connection manager. Because both share a type, swapping them anywhere in this class would
   * still compile, so their positions must be kept in step with the module method.
   */
  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<PubnubClient> pubnubClientProvider;

  /**
   * Despite the name, this holds a Provider<SchedulerProvider>; get() calls it once to obtain the
   * SchedulerProvider value itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvideChatClientFactory(
      UserModule module,
      Provider<Application> contextProvider,
      Provider<BusProvider> busProvider,
      Provider<SolrolorProfile> solrolorProfileProvider,
      Provider<CommonOrmService> ormServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<GAManager> gaManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<PubnubClient> pubnubClientProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.solrolorProfileProvider = solrolorProfileProvider;
    this.ormServiceProvider = ormServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.pubnubClientProvider = pubnubClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatClient get() {
    // Providers are called in parameter order, context first and scheduler provider last, and an
    // exception from any of them stops the chain before the module method runs. Both
    // CommonOrmService providers are called here, so two separate get() calls are made for that
    // type on each request.
    return provideChatClient(module, contextProvider.get(), busProvider.get(), solrolorProfileProvider.get(), ormServiceProvider.get(), contactsManagerProvider.get(), gaManagerProvider.get(), notificationGroupManagerProvider.get(), xmppConnectionManagerProvider.get(), commonOrmServiceProvider.get(), metricsReporterProvider.get(), pubnubClientProvider.get(), schedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirteen arguments in the same order.
   */
  public static UserModule_ProvideChatClientFactory create(UserModule module,
      Provider<Application> contextProvider, Provider<BusProvider> busProvider,
      Provider<SolrolorProfile> solrolorProfileProvider, Provider<CommonOrmService> ormServiceProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GAManager> gaManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<PubnubClient> pubnubClientProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvideChatClientFactory(module, contextProvider, busProvider, solrolorProfileProvider, ormServiceProvider, contactsManagerProvider, gaManagerProvider, notificationGroupManagerProvider, xmppConnectionManagerProvider, commonOrmServiceProvider, metricsReporterProvider, pubnubClientProvider, schedulerProvider);
  }

  public static ChatClient provideChatClient(UserModule instance, Application context,
      BusProvider busProvider, SolrolorProfile solrolorProfile, CommonOrmService ormService,
      ContactsManager contactsManager, GAManager gaManager,
      NotificationGroupManager notificationGroupManager,
      XmppConnectionManager xmppConnectionManager, CommonOrmService commonOrmService,
      MetricsReporter metricsReporter, PubnubClient pubnubClient,
      SchedulerProvider schedulerProvider) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideChatClient(context, busProvider, solrolorProfile, ormService, contactsManager, gaManager, notificationGroupManager, xmppConnectionManager, commonOrmService, metricsReporter, pubnubClient, schedulerProvider));
  }
}
