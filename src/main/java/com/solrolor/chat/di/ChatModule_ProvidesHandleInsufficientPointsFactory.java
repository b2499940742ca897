/*
 * Gives the injector a HandleInsufficientPoints taken straight from ChatModule, with no
 * dependencies to resolve.
 */
package com.solrolor.chat.di;

import com.solrolor.controller.HandleInsufficientPoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesHandleInsufficientPointsFactory implements Factory<HandleInsufficientPoints> {
  private final ChatModule module;

  public ChatModule_ProvidesHandleInsufficientPointsFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public HandleInsufficientPoints get() {
    // Every call asks the module again, and nothing is remembered between calls.
    return providesHandleInsufficientPoints(module);
  }

  public static ChatModule_ProvidesHandleInsufficientPointsFactory create(ChatModule module) {
    return new ChatModule_ProvidesHandleInsufficientPointsFactory(module);
  }

  public static HandleInsufficientPoints providesHandleInsufficientPoints(ChatModule instance) {
    // Throws NullPointerException when the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesHandleInsufficientPoints());
  }
}
