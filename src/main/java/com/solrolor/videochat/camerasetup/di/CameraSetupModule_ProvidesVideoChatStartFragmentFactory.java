/*
 * Makes the CameraSetupFragment returned by CameraSetupModule.providesVideoChatStartFragment
 * available as a dependency. get forwards to the static helper on every call.
 */
package com.solrolor.videochat.camerasetup.di;

import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraSetupModule_ProvidesVideoChatStartFragmentFactory implements Factory<CameraSetupFragment> {
  private final CameraSetupModule module;

  public CameraSetupModule_ProvidesVideoChatStartFragmentFactory(CameraSetupModule module) {
    this.module = module;
  }

  @Override
  public CameraSetupFragment get() {
    return providesVideoChatStartFragment(module);
  }

  public static CameraSetupModule_ProvidesVideoChatStartFragmentFactory create(
      CameraSetupModule module) {
    return new CameraSetupModule_ProvidesVideoChatStartFragmentFactory(module);
  }

  public static CameraSetupFragment providesVideoChatStartFragment(CameraSetupModule module) {
    // The non-null check turns a null from the module into an immediate NullPointerException at
    // lookup time, rather than a later failure in the class that received it.
    return Preconditions.checkNotNullFromProvides(module.providesVideoChatStartFragment());
  }
}
