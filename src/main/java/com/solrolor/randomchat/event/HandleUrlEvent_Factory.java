/*
 * Builds HandleUrlEvent objects for Dagger: the factory holds a provider for the deeplink handler,
 * and each get() call pulls a handler from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.solrolor.randomchat.event;

import com.solrolor.randomchat.deeplink.RandomChatDeeplinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleUrlEvent_Factory implements Factory<HandleUrlEvent> {
  private final Provider<RandomChatDeeplinkHandler> deeplinkHandlerProvider;

  public HandleUrlEvent_Factory(Provider<RandomChatDeeplinkHandler> deeplinkHandlerProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public HandleUrlEvent get() {
    // The provider is asked on every call, not once when the factory is built.
    return newInstance(deeplinkHandlerProvider.get());
  }

  public static HandleUrlEvent_Factory create(
      Provider<RandomChatDeeplinkHandler> deeplinkHandlerProvider) {
    return new HandleUrlEvent_Factory(deeplinkHandlerProvider);
  }

  public static HandleUrlEvent newInstance(RandomChatDeeplinkHandler deeplinkHandler) {
    return new HandleUrlEvent(deeplinkHandler);
  }
}
