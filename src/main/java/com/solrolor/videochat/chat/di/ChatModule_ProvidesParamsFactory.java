/*
 * Supplies Chat.Params from the module's providesParams on each get, and throws
 * NullPointerException if the module yields null.
 */
package com.solrolor.videochat.chat.di;

import com.solrolor.videochat.chat.Chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesParamsFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvidesParamsFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Chat.Params get() {
    return providesParams(module);
  }

  public static ChatModule_ProvidesParamsFactory create(ChatModule module) {
    return new ChatModule_ProvidesParamsFactory(module);
  }

  public static Chat.Params providesParams(ChatModule instance) {
    // The module decides where the params come from; this method only enforces that they are
    // present.
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
