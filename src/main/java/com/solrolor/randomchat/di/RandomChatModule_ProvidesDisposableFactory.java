/*
 * Exposes RandomChatModule.providesDisposable as a factory of CompositeDisposable. get() delegates
 * to the static providesDisposable, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides. As a result, a null from the module fails right away
 * instead of reaching a consumer.
 */
package com.solrolor.randomchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RandomChatModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final RandomChatModule module;

  public RandomChatModule_ProvidesDisposableFactory(RandomChatModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static RandomChatModule_ProvidesDisposableFactory create(RandomChatModule module) {
    return new RandomChatModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(RandomChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
