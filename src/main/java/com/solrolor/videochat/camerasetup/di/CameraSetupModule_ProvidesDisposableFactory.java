/*
 * Exposes the CompositeDisposable from CameraSetupModule to the graph. get delegates to the static
 * helper, which calls the module method anew each time.
 */
package com.solrolor.videochat.camerasetup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CameraSetupModule_ProvidesDisposableFactory implements Factory<CompositeDisposable> {
  private final CameraSetupModule module;

  public CameraSetupModule_ProvidesDisposableFactory(CameraSetupModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesDisposable(module);
  }

  public static CameraSetupModule_ProvidesDisposableFactory create(CameraSetupModule module) {
    return new CameraSetupModule_ProvidesDisposableFactory(module);
  }

  public static CompositeDisposable providesDisposable(CameraSetupModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.providesDisposable());
  }
}
