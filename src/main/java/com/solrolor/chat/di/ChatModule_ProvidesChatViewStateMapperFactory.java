/*
 * Supplies ChatViewStateMapper instances. On each get() it resolves five dependencies (the URL,
 * hint and text providers, a ContactHelper and a StoreManager) and passes them to
 * ChatModule.providesChatViewStateMapper. The result is null-checked before it is returned.
 * create() only stores the providers, and the static providesChatViewStateMapper builds the same
 * result from values the caller has already resolved.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.mapper.ChatViewStateMapper;
import com.solrolor.chat.provider.ChatHintProvider;
import com.solrolor.chat.provider.ChatTextProvider;
import com.solrolor.chat.provider.ChatUrlProvider;
import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatViewStateMapperFactory implements Factory<ChatViewStateMapper> {
  private final ChatModule module;

  private final Provider<ChatUrlProvider> chatUrlProvider;

  private final Provider<ChatHintProvider> chatHintProvider;

  /**
   * ChatModule_ProvidesContactHelperFactory in this package yields this type, so it can serve as
   * this provider. Each get() here then asks that factory for a ContactHelper as well.
   */
  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<ChatTextProvider> chatTextProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public ChatModule_ProvidesChatViewStateMapperFactory(ChatModule module,
      Provider<ChatUrlProvider> chatUrlProvider, Provider<ChatHintProvider> chatHintProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ChatTextProvider> chatTextProvider, Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.chatUrlProvider = chatUrlProvider;
    this.chatHintProvider = chatHintProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.chatTextProvider = chatTextProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public ChatViewStateMapper get() {
    // Resolution runs in argument order, from the URL provider to the StoreManager. An exception
    // from one provider skips the rest, and no mapper is built.
    return providesChatViewStateMapper(module, chatUrlProvider.get(), chatHintProvider.get(), contactHelperProvider.get(), chatTextProvider.get(), storeManagerProvider.get());
  }

  public static ChatModule_ProvidesChatViewStateMapperFactory create(ChatModule module,
      Provider<ChatUrlProvider> chatUrlProvider, Provider<ChatHintProvider> chatHintProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ChatTextProvider> chatTextProvider, Provider<StoreManager> storeManagerProvider) {
    return new ChatModule_ProvidesChatViewStateMapperFactory(module, chatUrlProvider, chatHintProvider, contactHelperProvider, chatTextProvider, storeManagerProvider);
  }

  public static ChatViewStateMapper providesChatViewStateMapper(ChatModule instance,
      ChatUrlProvider chatUrlProvider, ChatHintProvider chatHintProvider,
      ContactHelper contactHelper, ChatTextProvider chatTextProvider, StoreManager storeManager) {
    // Throws NullPointerException when the module returns null, instead of letting a null mapper
    // reach the view model code.
    return Preconditions.checkNotNullFromProvides(instance.providesChatViewStateMapper(chatUrlProvider, chatHintProvider, contactHelper, chatTextProvider, storeManager));
  }
}
