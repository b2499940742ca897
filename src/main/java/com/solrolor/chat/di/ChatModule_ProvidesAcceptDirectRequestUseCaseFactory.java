/*
 * Assembles an AcceptDirectRequestUseCase from seven collaborators: ProfileManager,
 * ThriftConnector, CommonOrmService, ContactsManager, ChatMetricsReporter, BusProvider and
 * SchedulerProvider. All seven are fetched from Provider instances at get() time and forwarded in
 * a fixed order to ChatModule.providesAcceptDirectRequestUseCase. Every call repeats the lookups
 * and the module call, since nothing is stored beyond the providers.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatMetricsReporter;
import com.solrolor.chat.usecase.AcceptDirectRequestUseCase;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesAcceptDirectRequestUseCaseFactory implements Factory<AcceptDirectRequestUseCase> {
  /**
   * The module whose provides method builds the use case.
   */
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ChatMetricsReporter> chatMetricsReporterProvider;

  /**
   * Supplies the BusProvider value, passed to the module under the parameter name bus.
   */
  private final Provider<BusProvider> busProvider;

  /**
   * Supplies the SchedulerProvider; this field is a Provider of it, resolved on each get().
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores providers without resolving them, so construction does not trigger building any
   * dependency.
   */
  public ChatModule_ProvidesAcceptDirectRequestUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<BusProvider> busProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.chatMetricsReporterProvider = chatMetricsReporterProvider;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AcceptDirectRequestUseCase get() {
    // Seven provider lookups happen here, left to right; if any of them throws, the module is
    // never called.
    return providesAcceptDirectRequestUseCase(module,
        profileManagerProvider.get(), thriftConnectorProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), chatMetricsReporterProvider.get(), busProvider.get(), schedulerProvider.get());
  }

  /**
   * Static alternative to the constructor taking the same eight arguments.
   */
  public static ChatModule_ProvidesAcceptDirectRequestUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<BusProvider> busProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesAcceptDirectRequestUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, commonOrmServiceProvider, contactsManagerProvider, chatMetricsReporterProvider, busProvider, schedulerProvider);
  }

  /**
   * Arguments pass through unchanged and in the same order to the module; a null result is turned
   * into an exception by checkNotNullFromProvides.
   */
  public static AcceptDirectRequestUseCase providesAcceptDirectRequestUseCase(ChatModule module,
      ProfileManager profileManager,
      ThriftConnector thriftConnector,
      CommonOrmService commonOrmService,
      ContactsManager contactsManager,
      ChatMetricsReporter chatMetricsReporter,
      BusProvider bus, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.providesAcceptDirectRequestUseCase(
            profileManager, thriftConnector, commonOrmService, contactsManager, chatMetricsReporter, bus, schedulerProvider));
  }
}
