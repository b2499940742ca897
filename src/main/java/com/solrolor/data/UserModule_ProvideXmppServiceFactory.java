/*
 * Builds an XmppService by passing ten dependencies to UserModule.provideXmppService and rejecting
 * a null result. The constructor only stores the module and ten Provider references. Nothing is
 * resolved until get() runs, which asks each Provider for its value and passes the values straight
 * through. The static create wraps the constructor. The static provideXmppService makes the same
 * null-checked call for a caller that already holds all ten objects.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.bus.BusProvider;
import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.chat.xmpp.XmppService;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Being a Factory, an instance is itself a Provider<XmppService>, so it can be handed anywhere
 * such a Provider is expected.
 */
public final class UserModule_ProvideXmppServiceFactory implements Factory<XmppService> {
  /**
   * Receiver for provideXmppService; all construction logic lives in that module method, not here.
   */
  private final UserModule module;

  /**
   * Each Provider is kept unresolved, so its get() runs only when an XmppService is requested,
   * once per request.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SolrolorProfile> profileProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Despite the name, this is a Provider<BusProvider>; busProvider.get() yields the BusProvider
   * passed to the module as its bus argument.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  public UserModule_ProvideXmppServiceFactory(UserModule module,
      Provider<Context> contextProvider, Provider<SolrolorProfile> profileProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    // Stored without null checks, so a null Provider surfaces only as a NullPointerException on
    // the first get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.busProvider = busProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  /**
   * Nothing is cached: every call resolves all ten Providers again and calls the module again.
   * Java evaluates arguments left to right, so contextProvider is asked first and
   * xmppConnectionManagerProvider last. An exception from any Provider stops the rest, and the
   * module is not called. checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  @Override
  public XmppService get() {
    return Preconditions.checkNotNullFromProvides(module.provideXmppService(contextProvider.get(), profileProvider.get(), commonOrmServiceProvider.get(), profileManagerProvider.get(), contactsManagerProvider.get(), metricsReporterProvider.get(), busProvider.get(), gaManagerProvider.get(), notificationGroupManagerProvider.get(), xmppConnectionManagerProvider.get()));
  }

  public static UserModule_ProvideXmppServiceFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<SolrolorProfile> profileProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<BusProvider> busProvider, Provider<GAManager> gaManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new UserModule_ProvideXmppServiceFactory(module, contextProvider, profileProvider, commonOrmServiceProvider, profileManagerProvider, contactsManagerProvider, metricsReporterProvider, busProvider, gaManagerProvider, notificationGroupManagerProvider, xmppConnectionManagerProvider);
  }

  /**
   * Bypasses the Providers: the caller supplies the module instance and ready objects in the same
   * order, and the result gets the same null check.
   */
  public static XmppService provideXmppService(UserModule instance, Context context,
      SolrolorProfile profile, CommonOrmService commonOrmService, ProfileManager profileManager,
      ContactsManager contactsManager, MetricsReporter metricsReporter, BusProvider bus,
      GAManager gaManager, NotificationGroupManager notificationGroupManager,
      XmppConnectionManager xmppConnectionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideXmppService(context, profile, commonOrmService, profileManager, contactsManager, metricsReporter, bus, gaManager, notificationGroupManager, xmppConnectionManager));
  }
}
