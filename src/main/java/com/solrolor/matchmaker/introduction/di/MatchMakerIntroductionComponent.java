/*
 * Declares the injection entry point that fills a MatchMakerIntroductionDialogFragment's
 * dependencies.
 */
package com.solrolor.matchmaker.introduction.di;

import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment;

public interface MatchMakerIntroductionComponent {

    void inject(MatchMakerIntroductionDialogFragment matchMakerIntroductionDialogFragment);

}
