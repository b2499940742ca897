/*
 * Provides a ChangeProfileTypingStatusUseCase by fetching a ChatService and a SchedulerProvider
 * from providers and passing both to ChatModule.providesChangeProfileTypingStatusUseCase. It has
 * the same two dependencies as the send-message factory, and like it keeps no built instance
 * between get() calls.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.usecase.ChangeProfileTypingStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory implements Factory<ChangeProfileTypingStatusUseCase> {
  private final ChatModule module;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory(ChatModule module,
      Provider<ChatService> chatServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeProfileTypingStatusUseCase get() {
    // ChatService is resolved before SchedulerProvider; both lookups happen on every call.
    return providesChangeProfileTypingStatusUseCase(module, chatServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory create(ChatModule module,
      Provider<ChatService> chatServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory(module, chatServiceProvider, schedulerProvider);
  }

  /**
   * Usable with concrete instances directly; checkNotNullFromProvides turns a null module result
   * into an exception.
   */
  public static ChangeProfileTypingStatusUseCase providesChangeProfileTypingStatusUseCase(ChatModule module,
      ChatService chatService, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.providesChangeProfileTypingStatusUseCase(chatService, schedulerProvider));
  }
}
