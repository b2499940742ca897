/*
 * Yields a GetChatStatusUseCase by passing a ChatStatusManager and a SchedulerProvider to
 * ChatModule. The providers are stored at construction and read only inside get(), which hands the
 * values to the static helper where the module call and its null check sit.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.ChatStatusManager;
import com.solrolor.chat.usecase.GetChatStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetChatStatusUseCaseFactory implements Factory<GetChatStatusUseCase> {
  private final ChatModule module;

  private final Provider<ChatStatusManager> chatStatusManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesGetChatStatusUseCaseFactory(ChatModule module,
      Provider<ChatStatusManager> chatStatusManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.chatStatusManagerProvider = chatStatusManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetChatStatusUseCase get() {
    // The status manager is resolved before the scheduler. Neither is cached, so every injection
    // repeats both lookups and the module call.
    return providesGetChatStatusUseCase(module, chatStatusManagerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetChatStatusUseCaseFactory create(ChatModule module,
      Provider<ChatStatusManager> chatStatusManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesGetChatStatusUseCaseFactory(module, chatStatusManagerProvider, schedulerProvider);
  }

  public static GetChatStatusUseCase providesGetChatStatusUseCase(ChatModule instance,
      ChatStatusManager chatStatusManager, SchedulerProvider schedulerProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGetChatStatusUseCase(chatStatusManager, schedulerProvider));
  }
}
