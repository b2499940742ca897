/*
 * Supplies the IconReplacer returned by the module's providesIconReplacer, with no arguments and
 * no caching, and fails fast with NullPointerException on a null result.
 */
package com.solrolor.videochat.chat.di;

import com.solrolor.common.icon.IconReplacer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesIconReplacerFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvidesIconReplacerFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public IconReplacer get() {
    // Delegates to the static method, so direct callers and provider-based callers go through the
    // same null check.
    return providesIconReplacer(module);
  }

  public static ChatModule_ProvidesIconReplacerFactory create(ChatModule module) {
    return new ChatModule_ProvidesIconReplacerFactory(module);
  }

  public static IconReplacer providesIconReplacer(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIconReplacer());
  }
}
