/*
 * A Dagger factory that produces a StartChatSessionUseCase from a ChatModule and a ChatService
 * provider. Each get() call asks the provider for a ChatService and passes it through the static
 * providesStartChatSessionUseCase. That method calls the module method and throws if it returns
 * null.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatService;
import com.solrolor.chat.usecase.StartChatSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesStartChatSessionUseCaseFactory implements Factory<StartChatSessionUseCase> {
    private final ChatModule module;
    private final Provider<ChatService> chatServiceProvider;

    public ChatModule_ProvidesStartChatSessionUseCaseFactory(ChatModule chatModule, Provider<ChatService> chatServiceProvider) {
        this.module = chatModule;
        this.chatServiceProvider = chatServiceProvider;
    }

    @Override // javax.inject.Provider
    public StartChatSessionUseCase get() {
        // The ChatService provider is consulted only here, never in the constructor or in create.
        return providesStartChatSessionUseCase(this.module, this.chatServiceProvider.get());
    }

    public static ChatModule_ProvidesStartChatSessionUseCaseFactory create(ChatModule chatModule, Provider<ChatService> chatServiceProvider) {
        return new ChatModule_ProvidesStartChatSessionUseCaseFactory(chatModule, chatServiceProvider);
    }

    public static StartChatSessionUseCase providesStartChatSessionUseCase(ChatModule chatModule, ChatService chatService) {
        return Preconditions.checkNotNullFromProvides(chatModule.providesStartChatSessionUseCase(chatService));
    }
}
