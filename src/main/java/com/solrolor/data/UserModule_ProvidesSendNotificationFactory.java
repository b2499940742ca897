/*
 * Builds a NotificationSender by resolving eleven dependencies and passing them in a fixed order
 * to UserModule.providesSendNotification. The dependencies run from an Android Context and a
 * BusProvider through a ChatClient, a MetricsReporter and a StoreManager. The constructor and
 * create only record the module and the providers; every dependency is resolved inside get().
 * Because nothing is cached, each get() resolves all eleven again and calls the module method
 * again, then rejects a null result. The module method is named providesSendNotification while the
 * type it returns is NotificationSender, so both names appear here.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.fcm.NotificationSender;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesSendNotificationFactory implements Factory<NotificationSender> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of BusProvider; busProvider.get() yields the BusProvider instance handed to
   * the module.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BoostManager> boostManagerProvider;

  /**
   * Queried after the boost manager provider and before the metrics reporter provider on every
   * get().
   */
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * Parameter order must match create and get(). Each parameter is a Provider with a different
   * type argument, so a swap between two positions is a compile error rather than a silent
   * mismatch.
   */
  public UserModule_ProvidesSendNotificationFactory(UserModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoostManager> boostManagerProvider, Provider<ChatClient> chatClientProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.configManagerProvider = configManagerProvider;
    this.boostManagerProvider = boostManagerProvider;
    this.chatClientProvider = chatClientProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public NotificationSender get() {
    // Left-to-right evaluation queries the context provider first and the store manager provider
    // last. If any provider throws, the providers after it are not queried and
    // providesSendNotification is not called.
    return providesSendNotification(module, contextProvider.get(), busProvider.get(), profileManagerProvider.get(), contactsManagerProvider.get(), notificationGroupManagerProvider.get(), commonOrmServiceProvider.get(), configManagerProvider.get(), boostManagerProvider.get(), chatClientProvider.get(), metricsReporterProvider.get(), storeManagerProvider.get());
  }

  /**
   * Produces the same object as the constructor, with no extra state.
   */
  public static UserModule_ProvidesSendNotificationFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<BoostManager> boostManagerProvider, Provider<ChatClient> chatClientProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new UserModule_ProvidesSendNotificationFactory(module, contextProvider, busProvider, profileManagerProvider, contactsManagerProvider, notificationGroupManagerProvider, commonOrmServiceProvider, configManagerProvider, boostManagerProvider, chatClientProvider, metricsReporterProvider, storeManagerProvider);
  }

  /**
   * Entry point for callers that already hold all eleven instances; the call into the module
   * happens only here.
   */
  public static NotificationSender providesSendNotification(UserModule instance, Context context,
      BusProvider busProvider, ProfileManager profileManager, ContactsManager contactsManager,
      NotificationGroupManager notificationGroupManager, CommonOrmService commonOrmService,
      ConfigManager configManager, BoostManager boostManager, ChatClient chatClient,
      MetricsReporter metricsReporter, StoreManager storeManager) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesSendNotification(context, busProvider, profileManager, contactsManager, notificationGroupManager, commonOrmService, configManager, boostManager, chatClient, metricsReporter, storeManager));
  }
}
