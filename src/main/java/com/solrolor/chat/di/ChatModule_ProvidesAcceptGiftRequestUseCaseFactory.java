/*
 * Creates an AcceptGiftRequestUseCase from a ProfileManager, ThriftConnector, ContactsManager and
 * SchedulerProvider, each taken from its Provider when get() runs and then passed to
 * ChatModule.providesAcceptGiftRequestUseCase. Unlike the direct and flirt request factories, it
 * takes no ChatMetricsReporter or CommonOrmService. Nothing is cached between calls.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.usecase.AcceptGiftRequestUseCase;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesAcceptGiftRequestUseCaseFactory implements Factory<AcceptGiftRequestUseCase> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the module and providers; no dependency is created at construction.
   */
  public ChatModule_ProvidesAcceptGiftRequestUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AcceptGiftRequestUseCase get() {
    // Resolves the four providers in declaration order, then delegates; any exception from a
    // provider propagates unchanged.
    return providesAcceptGiftRequestUseCase(module,
        profileManagerProvider.get(), thriftConnectorProvider.get(), contactsManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static twin of the constructor.
   */
  public static ChatModule_ProvidesAcceptGiftRequestUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesAcceptGiftRequestUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, contactsManagerProvider, schedulerProvider);
  }

  /**
   * Forwards concrete dependencies to the module and throws rather than returning null when the
   * module yields null.
   */
  public static AcceptGiftRequestUseCase providesAcceptGiftRequestUseCase(ChatModule module,
      ProfileManager profileManager,
      ThriftConnector thriftConnector,
      ContactsManager contactsManager,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.providesAcceptGiftRequestUseCase(
            profileManager, thriftConnector, contactsManager, schedulerProvider));
  }
}
