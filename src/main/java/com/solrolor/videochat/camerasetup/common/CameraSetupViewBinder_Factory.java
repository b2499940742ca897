/*
 * Supplies CameraSetupViewBinder objects, each wired to a CameraSetupViewModel that is fetched
 * from the stored provider when get runs.
 */
package com.solrolor.videochat.camerasetup.common;

import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSetupViewBinder_Factory implements Factory<CameraSetupViewBinder> {
  private final Provider<CameraSetupViewModel> viewModelProvider;

  public CameraSetupViewBinder_Factory(Provider<CameraSetupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public CameraSetupViewBinder get() {
    // The provider is asked again on every call, so whether successive binders share one view
    // model depends on how that provider is scoped.
    return newInstance(viewModelProvider.get());
  }

  public static CameraSetupViewBinder_Factory create(
      Provider<CameraSetupViewModel> viewModelProvider) {
    return new CameraSetupViewBinder_Factory(viewModelProvider);
  }

  public static CameraSetupViewBinder newInstance(CameraSetupViewModel viewModel) {
    return new CameraSetupViewBinder(viewModel);
  }
}
