/*
 * Adapts the module's providesDisposable method to Dagger's Factory interface, so each get call
 * asks the same module for a CompositeDisposable.
 */
package com.solrolor.interest.phoenix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final InterestModule module;

  public InterestModule_ProvidesDisposableFactory(InterestModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static InterestModule_ProvidesDisposableFactory create(InterestModule module) {
    return new InterestModule_ProvidesDisposableFactory(module);
  }

  // Throws NullPointerException when the module returns null, so a null disposable never reaches
  // an injection site.
  public static CompositeDisposable providesDisposable(InterestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
