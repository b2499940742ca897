/*
 * Supplies a RandomChatFragment by calling the module's providesRandomChatActivity method, so the
 * returned type and the method name differ. get() goes through the static method, which rejects a
 * null result via checkNotNullFromProvides. That static method can also be called with any module
 * instance, without building a factory.
 */
package com.solrolor.randomchat.di;

import com.solrolor.randomchat.ui.RandomChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RandomChatModule_ProvidesRandomChatActivityFactory implements Factory<RandomChatFragment> {
  private final RandomChatModule module;

  public RandomChatModule_ProvidesRandomChatActivityFactory(RandomChatModule module) {
    this.module = module;
  }

  @Override
  public RandomChatFragment get() {
    return providesRandomChatActivity(module);
  }

  public static RandomChatModule_ProvidesRandomChatActivityFactory create(RandomChatModule module) {
    return new RandomChatModule_ProvidesRandomChatActivityFactory(module);
  }

  public static RandomChatFragment providesRandomChatActivity(RandomChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRandomChatActivity());
  }
}
