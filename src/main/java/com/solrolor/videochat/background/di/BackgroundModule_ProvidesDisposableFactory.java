/*
 * Exposes the module's CompositeDisposable through the Factory interface. Both get() and the
 * static providesDisposable call providesDisposable on the module and throw if it returns null.
 */
package com.solrolor.videochat.background.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class BackgroundModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final BackgroundModule module;

  public BackgroundModule_ProvidesDisposableFactory(BackgroundModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // This factory keeps no cached copy, so whether repeated calls share one CompositeDisposable
    // depends on the module method.
    return providesDisposable(module);
  }

  public static BackgroundModule_ProvidesDisposableFactory create(BackgroundModule module) {
    return new BackgroundModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(BackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
