/*
 * Supplies FilterClickInteractor objects that combine the camera setup fragment with a
 * VideoChatDialogLauncher. Both dependencies are read from their providers at each get call, in
 * constructor order: fragment first, then launcher.
 */
package com.solrolor.videochat.camerasetup.interactor;

import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterClickInteractor_Factory implements Factory<FilterClickInteractor> {
  private final Provider<CameraSetupFragment> cameraSetupFragmentProvider;

  private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

  /**
   * Both providers are stored as given and nothing is resolved until get, so creating this factory
   * does not require the fragment to exist yet.
   */
  public FilterClickInteractor_Factory(Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    this.cameraSetupFragmentProvider = cameraSetupFragmentProvider;
    this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
  }

  @Override
  public FilterClickInteractor get() {
    return newInstance(cameraSetupFragmentProvider.get(), videoChatDialogLauncherProvider.get());
  }

  public static FilterClickInteractor_Factory create(
      Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    return new FilterClickInteractor_Factory(cameraSetupFragmentProvider, videoChatDialogLauncherProvider);
  }

  /**
   * Direct construction path used by get, also callable with ready-made instances.
   */
  public static FilterClickInteractor newInstance(CameraSetupFragment cameraSetupFragment,
      VideoChatDialogLauncher videoChatDialogLauncher) {
    return new FilterClickInteractor(cameraSetupFragment, videoChatDialogLauncher);
  }
}
