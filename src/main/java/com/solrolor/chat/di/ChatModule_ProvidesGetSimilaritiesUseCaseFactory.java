/*
 * Supplies a GetSimilaritiesUseCase by handing a ThriftConnector, a ProfileManager and a
 * SchedulerProvider to ChatModule. get() pulls all three from the stored providers on every call
 * and routes them through the static helper. The helper's null check turns a null module result
 * into an immediate NullPointerException.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.usecase.GetSimilaritiesUseCase;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetSimilaritiesUseCaseFactory implements Factory<GetSimilaritiesUseCase> {
  private final ChatModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The parameter order here is connector then profile manager, the reverse of the full-profile
   * factory. Callers must follow this signature, though the distinct type arguments mean a swap
   * would not compile.
   */
  public ChatModule_ProvidesGetSimilaritiesUseCaseFactory(ChatModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetSimilaritiesUseCase get() {
    // Each call resolves all three dependencies anew, so this factory shares no similarities use
    // case between callers.
    return providesGetSimilaritiesUseCase(module, thriftConnectorProvider.get(), profileManagerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetSimilaritiesUseCaseFactory create(ChatModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesGetSimilaritiesUseCaseFactory(module, thriftConnectorProvider, profileManagerProvider, schedulerProvider);
  }

  public static GetSimilaritiesUseCase providesGetSimilaritiesUseCase(ChatModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetSimilaritiesUseCase(thriftConnector, profileManager, schedulerProvider));
  }
}
