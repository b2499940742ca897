/*
 * Builds an AcceptFlirtRequestUseCase by resolving nine dependencies from providers, namely
 * ProfileManager, ThriftConnector, SubscriptionManager, CommonOrmService, ContactsManager,
 * FlirtsManager, ChatMetricsReporter, SchedulerProvider and ConfigManager, then handing them to
 * ChatModule.providesAcceptFlirtRequestUseCase. The constructor only records providers; resolution
 * and construction both wait for get(). No result is cached, so repeated get() calls repeat every
 * lookup and the module call.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ChatMetricsReporter;
import com.solrolor.chat.usecase.AcceptFlirtRequestUseCase;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory implements Factory<AcceptFlirtRequestUseCase> {
  /**
   * Target of the delegation; the factory itself contains no construction logic.
   */
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * Unlike the direct-request factory, this one also needs subscription, flirt and config
   * dependencies.
   */
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  /**
   * Supplies the FlirtsManager instance forwarded sixth to the module.
   */
  private final Provider<FlirtsManager> flirtsManagerProvider;

  private final Provider<ChatMetricsReporter> chatMetricsReporterProvider;

  /**
   * Supplies the SchedulerProvider, forwarded eighth to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Last in every argument list here, after the scheduler, matching the module signature.
   */
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Ten parameters: the module plus nine providers, each stored unchanged without being resolved.
   */
  public ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.flirtsManagerProvider = flirtsManagerProvider;
    this.chatMetricsReporterProvider = chatMetricsReporterProvider;
    this.schedulerProvider = schedulerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public AcceptFlirtRequestUseCase get() {
    // All nine providers are resolved left to right before the module method runs, so a failure in
    // any lookup prevents construction.
    return providesAcceptFlirtRequestUseCase(module,
        profileManagerProvider.get(), thriftConnectorProvider.get(), subscriptionManagerProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), flirtsManagerProvider.get(), chatMetricsReporterProvider.get(), schedulerProvider.get(), configManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; it accepts the same ten arguments in the same order.
   */
  public static ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, subscriptionManagerProvider, commonOrmServiceProvider, contactsManagerProvider, flirtsManagerProvider, chatMetricsReporterProvider, schedulerProvider, configManagerProvider);
  }

  /**
   * Static path that skips providers entirely, taking concrete instances; checkNotNullFromProvides
   * throws when the module returns null instead of letting null escape.
   */
  public static AcceptFlirtRequestUseCase providesAcceptFlirtRequestUseCase(ChatModule module,
      ProfileManager profileManager,
      ThriftConnector thriftConnector,
      SubscriptionManager subscriptionManager,
      CommonOrmService commonOrmService,
      ContactsManager contactsManager,
      FlirtsManager flirtsManager,
      ChatMetricsReporter chatMetricsReporter,
      SchedulerProvider schedulerProvider,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(
        module.providesAcceptFlirtRequestUseCase(
            profileManager, thriftConnector, subscriptionManager, commonOrmService, contactsManager, flirtsManager, chatMetricsReporter, schedulerProvider, configManager));
  }
}
