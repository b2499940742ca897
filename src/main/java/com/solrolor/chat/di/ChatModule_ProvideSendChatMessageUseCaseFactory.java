/*
 * Builds a SendChatMessageUseCase from a ChatService and a SchedulerProvider, both read from
 * injected providers at call time and handed to ChatModule.provideSendChatMessageUseCase. Nothing
 * is cached, so every get() asks the module for a new result.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.usecase.SendChatMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideSendChatMessageUseCaseFactory implements Factory<SendChatMessageUseCase> {
  private final ChatModule module;

  private final Provider<ChatService> chatServiceProvider;

  /**
   * Provider of the SchedulerProvider dependency, not itself a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvideSendChatMessageUseCaseFactory(ChatModule module,
      Provider<ChatService> chatServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SendChatMessageUseCase get() {
    return provideSendChatMessageUseCase(module, chatServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static ChatModule_ProvideSendChatMessageUseCaseFactory create(ChatModule module,
      Provider<ChatService> chatServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvideSendChatMessageUseCaseFactory(module, chatServiceProvider, schedulerProvider);
  }

  /**
   * Shared by get() and any caller holding concrete dependencies; checkNotNullFromProvides throws
   * if the module method returns null.
   */
  public static SendChatMessageUseCase provideSendChatMessageUseCase(ChatModule module,
      ChatService chatService, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSendChatMessageUseCase(chatService, schedulerProvider));
  }
}
