/*
 * Constructs a MatchMakerIntroductionNavigator from a dialog fragment and a video launcher. get()
 * takes one value from each provider on every call and passes them to newInstance, which calls the
 * constructor directly. No navigator is kept, so repeated get() calls yield separate navigators.
 * create() only wraps the providers, so resolving them waits until get().
 */
package com.solrolor.matchmaker.introduction;

import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment;
import com.solrolor.matchmaker.video.MatchMakerVideoLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchMakerIntroductionNavigator_Factory implements Factory<MatchMakerIntroductionNavigator> {
  /**
   * Stored unresolved; the fragment is obtained anew on each get().
   */
  private final Provider<MatchMakerIntroductionDialogFragment> matchMakerIntroductionDialogFragmentProvider;

  private final Provider<MatchMakerVideoLauncher> matchMakerVideoLauncherProvider;

  public MatchMakerIntroductionNavigator_Factory(
      Provider<MatchMakerIntroductionDialogFragment> matchMakerIntroductionDialogFragmentProvider,
      Provider<MatchMakerVideoLauncher> matchMakerVideoLauncherProvider) {
    this.matchMakerIntroductionDialogFragmentProvider = matchMakerIntroductionDialogFragmentProvider;
    this.matchMakerVideoLauncherProvider = matchMakerVideoLauncherProvider;
  }

  @Override
  public MatchMakerIntroductionNavigator get() {
    // Left-to-right evaluation means the fragment provider is called before the video launcher
    // provider.
    return newInstance(matchMakerIntroductionDialogFragmentProvider.get(), matchMakerVideoLauncherProvider.get());
  }

  public static MatchMakerIntroductionNavigator_Factory create(
      Provider<MatchMakerIntroductionDialogFragment> matchMakerIntroductionDialogFragmentProvider,
      Provider<MatchMakerVideoLauncher> matchMakerVideoLauncherProvider) {
    return new MatchMakerIntroductionNavigator_Factory(matchMakerIntroductionDialogFragmentProvider, matchMakerVideoLauncherProvider);
  }

  /**
   * No null check is applied here, unlike the module-backed factories, because a constructor call
   * cannot return null.
   */
  public static MatchMakerIntroductionNavigator newInstance(
      MatchMakerIntroductionDialogFragment matchMakerIntroductionDialogFragment,
      MatchMakerVideoLauncher matchMakerVideoLauncher) {
    return new MatchMakerIntroductionNavigator(matchMakerIntroductionDialogFragment, matchMakerVideoLauncher);
  }
}
