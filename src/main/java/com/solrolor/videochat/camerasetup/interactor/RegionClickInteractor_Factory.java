/*
 * Supplies RegionClickInteractor objects from the same four collaborators as the gender
 * interactor: the camera setup fragment, a SubscriptionManager, a VideoChatPreferenceManager and a
 * VideoChatDialogLauncher. Only providers are stored. Every get resolves all four afresh and hands
 * them to newInstance, which forwards them to the constructor. The providers' scoping decides
 * whether two interactors share a manager or launcher.
 */
package com.solrolor.videochat.camerasetup.interactor;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionClickInteractor_Factory implements Factory<RegionClickInteractor> {
  private final Provider<CameraSetupFragment> cameraSetupFragmentProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

  /**
   * Storing providers rather than values defers every lookup to get, so the fragment and managers
   * need only be available when an interactor is actually requested.
   */
  public RegionClickInteractor_Factory(Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    this.cameraSetupFragmentProvider = cameraSetupFragmentProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
  }

  @Override
  public RegionClickInteractor get() {
    // Resolution runs left to right in constructor order. An exception from any provider stops the
    // call before the interactor is constructed.
    return newInstance(cameraSetupFragmentProvider.get(), subscriptionManagerProvider.get(), videoChatPreferenceManagerProvider.get(), videoChatDialogLauncherProvider.get());
  }

  public static RegionClickInteractor_Factory create(
      Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    return new RegionClickInteractor_Factory(cameraSetupFragmentProvider, subscriptionManagerProvider, videoChatPreferenceManagerProvider, videoChatDialogLauncherProvider);
  }

  /**
   * Static construction path used by get; its parameters mirror the RegionClickInteractor
   * constructor one for one and must stay in that order.
   */
  public static RegionClickInteractor newInstance(CameraSetupFragment cameraSetupFragment,
      SubscriptionManager subscriptionManager,
      VideoChatPreferenceManager videoChatPreferenceManager,
      VideoChatDialogLauncher videoChatDialogLauncher) {
    return new RegionClickInteractor(cameraSetupFragment, subscriptionManager, videoChatPreferenceManager, videoChatDialogLauncher);
  }
}
