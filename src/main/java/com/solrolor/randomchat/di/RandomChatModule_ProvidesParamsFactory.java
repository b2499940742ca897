/*
 * Exposes RandomChatModule.providesParams as a factory of RandomChat.Params. Each get() call asks
 * the stored module again, and checkNotNullFromProvides turns a null result into an immediate
 * exception. Whether repeated calls share one Params object depends on the module.
 */
package com.solrolor.randomchat.di;

import com.solrolor.randomchat.RandomChat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RandomChatModule_ProvidesParamsFactory implements Factory<RandomChat.Params> {
  private final RandomChatModule module;

  public RandomChatModule_ProvidesParamsFactory(RandomChatModule module) {
    this.module = module;
  }

  @Override
  public RandomChat.Params get() {
    return providesParams(module);
  }

  public static RandomChatModule_ProvidesParamsFactory create(RandomChatModule module) {
    return new RandomChatModule_ProvidesParamsFactory(module);
  }

  public static RandomChat.Params providesParams(RandomChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
