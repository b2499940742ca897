/*
 * Produces a ChatViewModel by resolving a ChatViewModelFactory from the injected provider and
 * passing it to the module's providesChatViewModel, which decides how the view model is built. A
 * null return is rejected with NullPointerException.
 */
package com.solrolor.videochat.chat.di;

import com.solrolor.videochat.chat.viewmodel.ChatViewModel;
import com.solrolor.videochat.chat.viewmodel.ChatViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatViewModelFactory implements Factory {
  private final ChatModule module;

  private final Provider chatViewModelFactoryProvider;

  public ChatModule_ProvidesChatViewModelFactory(ChatModule module,
      Provider chatViewModelFactoryProvider) {
    this.module = module;
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // A fresh ChatViewModelFactory lookup happens on each call, and the cast fails if the provider
    // yields another type.
    return providesChatViewModel(module, (ChatViewModelFactory) chatViewModelFactoryProvider.get());
  }

  public static ChatModule_ProvidesChatViewModelFactory create(ChatModule module,
      Provider chatViewModelFactoryProvider) {
    return new ChatModule_ProvidesChatViewModelFactory(module, chatViewModelFactoryProvider);
  }

  public static ChatViewModel providesChatViewModel(ChatModule instance,
      ChatViewModelFactory chatViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatViewModel(chatViewModelFactory));
  }
}
