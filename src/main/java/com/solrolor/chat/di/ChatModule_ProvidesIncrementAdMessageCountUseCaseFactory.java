/*
 * Supplies an IncrementAdMessageCountUseCase that ChatModule builds from a ProfileManager and a
 * RestConnector, with no SchedulerProvider involved. get() resolves the two providers and passes
 * them to the static helper, which calls the module and rejects a null result.
 */
package com.solrolor.chat.di;

import com.solrolor.api.RestConnector;
import com.solrolor.chat.usecase.IncrementAdMessageCountUseCase;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory implements Factory<IncrementAdMessageCountUseCase> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<RestConnector> restConnectorProvider;

  public ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestConnector> restConnectorProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.restConnectorProvider = restConnectorProvider;
  }

  @Override
  public IncrementAdMessageCountUseCase get() {
    // The profile manager is fetched before the REST connector. Both are fetched on every call,
    // with no caching in between.
    return providesIncrementAdMessageCountUseCase(module, profileManagerProvider.get(), restConnectorProvider.get());
  }

  public static ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<RestConnector> restConnectorProvider) {
    return new ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory(module, profileManagerProvider, restConnectorProvider);
  }

  public static IncrementAdMessageCountUseCase providesIncrementAdMessageCountUseCase(
      ChatModule instance, ProfileManager profileManager, RestConnector restConnector) {
    // Callers already holding both dependencies can build the use case here directly. A null from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIncrementAdMessageCountUseCase(profileManager, restConnector));
  }
}
