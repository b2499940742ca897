/*
 * Exposes the CameraSetup.Params supplied by CameraSetupModule. Each get call asks the stored
 * module again through the static providesParams helper.
 */
package com.solrolor.videochat.camerasetup.di;

import com.solrolor.videochat.camerasetup.CameraSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraSetupModule_ProvidesParamsFactory implements Factory<CameraSetup.Params> {
  private final CameraSetupModule module;

  public CameraSetupModule_ProvidesParamsFactory(CameraSetupModule module) {
    this.module = module;
  }

  @Override
  public CameraSetup.Params get() {
    return providesParams(module);
  }

  public static CameraSetupModule_ProvidesParamsFactory create(CameraSetupModule module) {
    return new CameraSetupModule_ProvidesParamsFactory(module);
  }

  public static CameraSetup.Params providesParams(CameraSetupModule module) {
    // A null from the module fails here with a NullPointerException instead of being passed on to
    // the classes that receive the params.
    return Preconditions.checkNotNullFromProvides(module.providesParams());
  }
}
