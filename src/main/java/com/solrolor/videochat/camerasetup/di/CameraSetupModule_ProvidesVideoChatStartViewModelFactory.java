/*
 * Supplies the CameraSetupViewModel by handing a CameraSetupViewModelFactory to CameraSetupModule,
 * which decides how the view model is made. The module is held directly while the factory
 * dependency comes from a provider. get therefore resolves the provider first and then calls the
 * module with the result.
 */
package com.solrolor.videochat.camerasetup.di;

import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel;
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraSetupModule_ProvidesVideoChatStartViewModelFactory implements Factory<CameraSetupViewModel> {
  private final CameraSetupModule module;

  private final Provider<CameraSetupViewModelFactory> cameraSetupViewModelFactoryProvider;

  public CameraSetupModule_ProvidesVideoChatStartViewModelFactory(CameraSetupModule module,
      Provider<CameraSetupViewModelFactory> cameraSetupViewModelFactoryProvider) {
    this.module = module;
    this.cameraSetupViewModelFactoryProvider = cameraSetupViewModelFactoryProvider;
  }

  @Override
  public CameraSetupViewModel get() {
    return providesVideoChatStartViewModel(module, cameraSetupViewModelFactoryProvider.get());
  }

  public static CameraSetupModule_ProvidesVideoChatStartViewModelFactory create(
      CameraSetupModule module,
      Provider<CameraSetupViewModelFactory> cameraSetupViewModelFactoryProvider) {
    return new CameraSetupModule_ProvidesVideoChatStartViewModelFactory(module, cameraSetupViewModelFactoryProvider);
  }

  /**
   * Both arguments must be resolved before this call. A null view model from the module throws a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static CameraSetupViewModel providesVideoChatStartViewModel(CameraSetupModule module,
      CameraSetupViewModelFactory cameraSetupViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(module.providesVideoChatStartViewModel(cameraSetupViewModelFactory));
  }
}
