/*
 * Hands out the CompositeDisposable from the module's providesDisposable, calling the module on
 * every get and rejecting null.
 */
package com.solrolor.videochat.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ChatModule_ProvidesDisposableFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvidesDisposableFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Whether handlers that receive this share one container depends on how this factory is bound,
    // because get itself keeps no instance.
    return providesDisposable(module);
  }

  public static ChatModule_ProvidesDisposableFactory create(ChatModule module) {
    return new ChatModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
