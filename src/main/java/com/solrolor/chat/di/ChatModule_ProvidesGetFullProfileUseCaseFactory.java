/*
 * Assembles a GetFullProfileUseCase through ChatModule from a ProfileManager, a ThriftConnector
 * and a SchedulerProvider. The three providers are fixed at construction. get() resolves them in
 * that order each time and hands the results to the static helper, which calls the module and
 * refuses a null return.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.usecase.GetFullProfileUseCase;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetFullProfileUseCaseFactory implements Factory<GetFullProfileUseCase> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesGetFullProfileUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetFullProfileUseCase get() {
    // Nothing is cached here, so each call returns whatever the module method gives for the
    // current provider values, and two get() calls may yield two use cases.
    return providesGetFullProfileUseCase(module, profileManagerProvider.get(), thriftConnectorProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetFullProfileUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesGetFullProfileUseCaseFactory(module, profileManagerProvider, thriftConnectorProvider, schedulerProvider);
  }

  public static GetFullProfileUseCase providesGetFullProfileUseCase(ChatModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      SchedulerProvider schedulerProvider) {
    // Static, so code that already holds a profile manager, connector and scheduler can build the
    // use case without wrapping them in providers.
    return Preconditions.checkNotNullFromProvides(instance.providesGetFullProfileUseCase(profileManager, thriftConnector, schedulerProvider));
  }
}
