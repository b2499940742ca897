/*
 * Supplies RegionClickInteractor objects for Dagger, using the same four collaborator types as the
 * gender interactor factory: fragment, subscription manager, preference manager and dialog
 * launcher. The constructor and create store the providers without resolving them. get() asks each
 * provider once per call and passes the results to newInstance, which constructs the interactor.
 * newInstance can also be used on its own when the four values already exist.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionClickInteractor_Factory implements Factory<RegionClickInteractor> {
  /**
   * The fragment provider is resolved lazily, so the interactor receives the fragment that the
   * provider returns at the time get() is called.
   */
  private final Provider<SearchMatchFragment> searchMatchFragmentProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

  public RegionClickInteractor_Factory(Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    this.searchMatchFragmentProvider = searchMatchFragmentProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
  }

  @Override
  public RegionClickInteractor get() {
    // Providers are queried left to right, from fragment to dialog launcher. If any provider
    // throws, get() fails without building an interactor; otherwise a new one is returned every
    // time.
    return newInstance(searchMatchFragmentProvider.get(), subscriptionManagerProvider.get(), videoChatPreferenceManagerProvider.get(), videoChatDialogLauncherProvider.get());
  }

  public static RegionClickInteractor_Factory create(
      Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    return new RegionClickInteractor_Factory(searchMatchFragmentProvider, subscriptionManagerProvider, videoChatPreferenceManagerProvider, videoChatDialogLauncherProvider);
  }

  /**
   * The four parameter types all differ, so a reordering between this signature and the call in
   * get() would be rejected by the compiler rather than silently misassigning a dependency.
   */
  public static RegionClickInteractor newInstance(SearchMatchFragment searchMatchFragment,
      SubscriptionManager subscriptionManager,
      VideoChatPreferenceManager videoChatPreferenceManager,
      VideoChatDialogLauncher videoChatDialogLauncher) {
    return new RegionClickInteractor(searchMatchFragment, subscriptionManager, videoChatPreferenceManager, videoChatDialogLauncher);
  }
}
