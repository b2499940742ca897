/*
 * Supplies a ChatViewModel by getting a ChatViewModelFactory from its Provider and letting
 * ChatModule.providesChatViewModel turn it into the view model. get() does this anew on every
 * call, so any reuse of view model instances must come from the module or from
 * ChatViewModelFactory, not from this class.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.viewmodel.ChatViewModel;
import com.solrolor.chat.viewmodel.ChatViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatViewModelFactory implements Factory<ChatViewModel> {
  private final ChatModule module;

  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  public ChatModule_ProvidesChatViewModelFactory(ChatModule module,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider) {
    this.module = module;
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return providesChatViewModel(module, chatViewModelFactoryProvider.get());
  }

  public static ChatModule_ProvidesChatViewModelFactory create(ChatModule module,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider) {
    return new ChatModule_ProvidesChatViewModelFactory(module, chatViewModelFactoryProvider);
  }

  public static ChatViewModel providesChatViewModel(ChatModule instance,
      ChatViewModelFactory chatViewModelFactory) {
    // A null view model from the module raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesChatViewModel(chatViewModelFactory));
  }
}
