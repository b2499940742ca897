/*
 * Sets the view model on a MatchMakerIntroductionDialogFragment by writing its field directly, so
 * that field must stay non-private within this package. The static helper is called without an
 * instance.
 */
package com.solrolor.matchmaker.introduction.ui;

import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModel;

import dagger.MembersInjector;

public abstract class MatchMakerIntroductionDialogFragment_MembersInjector implements MembersInjector<MatchMakerIntroductionDialogFragment> {
  public static void injectMatchMakerIntroductionViewModel(
      MatchMakerIntroductionDialogFragment instance,
      MatchMakerIntroductionViewModel matchMakerIntroductionViewModel) {
    instance.matchMakerIntroductionViewModel = matchMakerIntroductionViewModel;
  }
}
