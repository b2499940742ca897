/*
 * Supplies GenderClickInteractor objects built from four collaborators: the camera setup fragment,
 * a SubscriptionManager, a VideoChatPreferenceManager and a VideoChatDialogLauncher. The factory
 * holds only providers. Each get resolves all four at that moment and passes them to newInstance,
 * which calls the constructor in that fixed order. Sharing of any collaborator across interactors
 * is therefore decided by the providers, not here.
 */
package com.solrolor.videochat.camerasetup.interactor;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderClickInteractor_Factory implements Factory<GenderClickInteractor> {
  private final Provider<CameraSetupFragment> cameraSetupFragmentProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

  /**
   * The providers are kept unresolved, so none of the four dependencies has to exist when the
   * factory is created, only when get runs.
   */
  public GenderClickInteractor_Factory(Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    this.cameraSetupFragmentProvider = cameraSetupFragmentProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
  }

  @Override
  public GenderClickInteractor get() {
    // The providers are queried left to right in the constructor's parameter order. If one throws,
    // the later ones are not asked and no interactor is built.
    return newInstance(cameraSetupFragmentProvider.get(), subscriptionManagerProvider.get(), videoChatPreferenceManagerProvider.get(), videoChatDialogLauncherProvider.get());
  }

  public static GenderClickInteractor_Factory create(
      Provider<CameraSetupFragment> cameraSetupFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    return new GenderClickInteractor_Factory(cameraSetupFragmentProvider, subscriptionManagerProvider, videoChatPreferenceManagerProvider, videoChatDialogLauncherProvider);
  }

  /**
   * Static construction path shared by get. The argument order must match the
   * GenderClickInteractor constructor exactly.
   */
  public static GenderClickInteractor newInstance(CameraSetupFragment cameraSetupFragment,
      SubscriptionManager subscriptionManager,
      VideoChatPreferenceManager videoChatPreferenceManager,
      VideoChatDialogLauncher videoChatDialogLauncher) {
    return new GenderClickInteractor(cameraSetupFragment, subscriptionManager, videoChatPreferenceManager, videoChatDialogLauncher);
  }
}
