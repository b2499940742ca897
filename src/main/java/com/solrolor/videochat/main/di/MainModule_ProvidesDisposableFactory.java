/*
 * Hands out the CompositeDisposable from MainModule's providesDisposable method. get() calls that
 * method each time, so whether consumers share one container is decided by what the module
 * returns.
 */
package com.solrolor.videochat.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class MainModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final MainModule module;

  public MainModule_ProvidesDisposableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static MainModule_ProvidesDisposableFactory create(MainModule module) {
    return new MainModule_ProvidesDisposableFactory(module);
  }

  /**
   * A null return from the module raises a NullPointerException here.
   */
  public static CompositeDisposable providesDisposable(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
