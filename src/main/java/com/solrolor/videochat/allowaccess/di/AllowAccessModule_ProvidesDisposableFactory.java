/*
 * Dagger factory that supplies the CompositeDisposable returned by an AllowAccessModule and
 * rejects a null result.
 */
package com.solrolor.videochat.allowaccess.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AllowAccessModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final AllowAccessModule module;

  public AllowAccessModule_ProvidesDisposableFactory(AllowAccessModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The module method runs on every get, so whether callers share one CompositeDisposable
    // depends on that method and on any scoping around this factory.
    return providesDisposable(module);
  }

  public static AllowAccessModule_ProvidesDisposableFactory create(AllowAccessModule module) {
    return new AllowAccessModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(AllowAccessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
