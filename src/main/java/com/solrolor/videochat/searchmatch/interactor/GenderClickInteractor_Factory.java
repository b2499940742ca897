/*
 * Builds GenderClickInteractor instances for Dagger from four providers: the search-match
 * fragment, the subscription manager, the video chat preference manager and the dialog launcher.
 * Construction and create only record the providers. get() resolves all four in declaration order
 * and forwards them to newInstance, the one call site of the interactor's constructor here. Code
 * holding ready-made collaborators can call newInstance and bypass the providers entirely.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderClickInteractor_Factory implements Factory<GenderClickInteractor> {
  /**
   * As with the other providers, the fragment is fetched on each get() rather than at factory
   * construction, so its lookup is deferred until an interactor is actually requested.
   */
  private final Provider<SearchMatchFragment> searchMatchFragmentProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

  public GenderClickInteractor_Factory(Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    this.searchMatchFragmentProvider = searchMatchFragmentProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
  }

  @Override
  public GenderClickInteractor get() {
    // Left-to-right argument evaluation fixes the query order from the fragment to the dialog
    // launcher. A provider that throws aborts the call before the constructor runs, and every
    // successful call returns a new interactor.
    return newInstance(searchMatchFragmentProvider.get(), subscriptionManagerProvider.get(), videoChatPreferenceManagerProvider.get(), videoChatDialogLauncherProvider.get());
  }

  public static GenderClickInteractor_Factory create(
      Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider) {
    return new GenderClickInteractor_Factory(searchMatchFragmentProvider, subscriptionManagerProvider, videoChatPreferenceManagerProvider, videoChatDialogLauncherProvider);
  }

  public static GenderClickInteractor newInstance(SearchMatchFragment searchMatchFragment,
      SubscriptionManager subscriptionManager,
      VideoChatPreferenceManager videoChatPreferenceManager,
      VideoChatDialogLauncher videoChatDialogLauncher) {
    return new GenderClickInteractor(searchMatchFragment, subscriptionManager, videoChatPreferenceManager, videoChatDialogLauncher);
  }
}
