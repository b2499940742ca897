/*
 * Hands Dagger the CompositeDisposable made by SearchMatchModule.providesDisposable(). The module
 * method is called again on each get(), and a null result is rejected.
 */
package com.solrolor.videochat.searchmatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchMatchModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final SearchMatchModule module;

  public SearchMatchModule_ProvidesDisposableFactory(SearchMatchModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static SearchMatchModule_ProvidesDisposableFactory create(SearchMatchModule module) {
    return new SearchMatchModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(SearchMatchModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows up here rather than where the disposable is later used.
    return Preconditions.checkNotNullFromProvides(instance.providesDisposable());
  }
}
