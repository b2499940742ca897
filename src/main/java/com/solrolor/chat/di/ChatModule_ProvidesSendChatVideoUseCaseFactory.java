/*
 * Produces a SendChatVideoUseCase from ChatModule using a ProfileManager, a ChatFileManager, a
 * SendChatMessageUseCase and a SchedulerProvider. One of these inputs is itself a use case, so
 * resolving this binding also resolves whatever stands behind that provider. get() reads the
 * providers in declared order and hands the values to the static helper, which calls the module
 * and rejects a null result.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.usecase.SendChatMessageUseCase;
import com.solrolor.chat.usecase.SendChatVideoUseCase;
import com.solrolor.chatfile.ChatFileManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesSendChatVideoUseCaseFactory implements Factory<SendChatVideoUseCase> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ChatFileManager> chatFileManagerProvider;

  /**
   * This provider is resolved each time a video use case is built. The message use case passed in
   * is whatever the provider yields at that moment, shared or new.
   */
  private final Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesSendChatVideoUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ChatFileManager> chatFileManagerProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.chatFileManagerProvider = chatFileManagerProvider;
    this.sendChatMessageUseCaseProvider = sendChatMessageUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SendChatVideoUseCase get() {
    return providesSendChatVideoUseCase(module, profileManagerProvider.get(), chatFileManagerProvider.get(), sendChatMessageUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesSendChatVideoUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ChatFileManager> chatFileManagerProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesSendChatVideoUseCaseFactory(module, profileManagerProvider, chatFileManagerProvider, sendChatMessageUseCaseProvider, schedulerProvider);
  }

  public static SendChatVideoUseCase providesSendChatVideoUseCase(ChatModule instance,
      ProfileManager profileManager, ChatFileManager chatFileManager,
      SendChatMessageUseCase sendChatMessageUseCase, SchedulerProvider schedulerProvider) {
    // Static entry point for callers holding all four values. A null module result still raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSendChatVideoUseCase(profileManager, chatFileManager, sendChatMessageUseCase, schedulerProvider));
  }
}
