/*
 * Adapts SendLikeModule.providesDisposable to the Factory interface. Each get() calls the static
 * providesDisposable, which asks the module for a CompositeDisposable and rejects a null result.
 */
package com.solrolor.videochat.sendlike.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SendLikeModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final SendLikeModule module;

  public SendLikeModule_ProvidesDisposableFactory(SendLikeModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static SendLikeModule_ProvidesDisposableFactory create(SendLikeModule module) {
    return new SendLikeModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(SendLikeModule instance) {
    // checkNotNullFromProvides throws a NullPointerException at this point, so a null from the
    // module never reaches the code that receives it.
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
