/*
 * Supplies a ChatFadingViewStateMapper by taking a ChatTextProvider from its Provider and passing
 * it to ChatModule.providesChatFadingViewStateMapper, with no caching between calls.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.mapper.ChatFadingViewStateMapper;
import com.solrolor.chat.provider.ChatTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatFadingViewStateMapperFactory implements Factory<ChatFadingViewStateMapper> {
  private final ChatModule module;

  /**
   * This field is a Provider of ChatTextProvider, resolved in get(), not the text provider itself.
   */
  private final Provider<ChatTextProvider> chatTextProvider;

  public ChatModule_ProvidesChatFadingViewStateMapperFactory(ChatModule module,
      Provider<ChatTextProvider> chatTextProvider) {
    this.module = module;
    this.chatTextProvider = chatTextProvider;
  }

  @Override
  public ChatFadingViewStateMapper get() {
    return providesChatFadingViewStateMapper(module, chatTextProvider.get());
  }

  public static ChatModule_ProvidesChatFadingViewStateMapperFactory create(ChatModule module,
      Provider<ChatTextProvider> chatTextProvider) {
    return new ChatModule_ProvidesChatFadingViewStateMapperFactory(module, chatTextProvider);
  }

  /**
   * The parameter is the resolved ChatTextProvider; a null mapper from the module causes an
   * exception instead of being returned.
   */
  public static ChatFadingViewStateMapper providesChatFadingViewStateMapper(ChatModule module,
      ChatTextProvider textProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.providesChatFadingViewStateMapper(textProvider));
  }
}
