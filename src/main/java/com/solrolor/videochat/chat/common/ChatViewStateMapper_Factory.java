/*
 * Produces ChatViewStateMapper objects whose only dependency is a ChatTextProvider. On each call,
 * get asks the stored provider for one and passes it through newInstance to the mapper's
 * constructor.
 */
package com.solrolor.videochat.chat.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewStateMapper_Factory implements Factory<ChatViewStateMapper> {
  private final Provider<ChatTextProvider> chatTextProvider;

  public ChatViewStateMapper_Factory(Provider<ChatTextProvider> chatTextProvider) {
    this.chatTextProvider = chatTextProvider;
  }

  @Override
  public ChatViewStateMapper get() {
    return newInstance(chatTextProvider.get());
  }

  public static ChatViewStateMapper_Factory create(Provider<ChatTextProvider> chatTextProvider) {
    return new ChatViewStateMapper_Factory(chatTextProvider);
  }

  public static ChatViewStateMapper newInstance(ChatTextProvider chatTextProvider) {
    return new ChatViewStateMapper(chatTextProvider);
  }
}
