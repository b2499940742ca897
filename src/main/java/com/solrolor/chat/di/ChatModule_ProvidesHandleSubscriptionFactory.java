/*
 * Hands out the HandleSubscription that ChatModule provides. The binding takes no inputs, so the
 * factory holds only the module.
 */
package com.solrolor.chat.di;

import com.solrolor.controller.HandleSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesHandleSubscriptionFactory implements Factory<HandleSubscription> {
  private final ChatModule module;

  public ChatModule_ProvidesHandleSubscriptionFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public HandleSubscription get() {
    return providesHandleSubscription(module);
  }

  public static ChatModule_ProvidesHandleSubscriptionFactory create(ChatModule module) {
    return new ChatModule_ProvidesHandleSubscriptionFactory(module);
  }

  public static HandleSubscription providesHandleSubscription(ChatModule instance) {
    // The module result is checked for null before it is returned. The check runs on every call,
    // since no value is kept.
    return Preconditions.checkNotNullFromProvides(instance.providesHandleSubscription());
  }
}
