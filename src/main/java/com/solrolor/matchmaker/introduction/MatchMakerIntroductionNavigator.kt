/*
 * Opens the matchmaker video at a given URL, starting it from the injected introduction dialog.
 */
package com.solrolor.matchmaker.introduction

import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment
import com.solrolor.matchmaker.video.MatchMakerVideoLauncher
import javax.inject.Inject

/**
 * The dialog here is whatever instance the graph binds, such as the one passed into
 * MatchMakerIntroductionModule.
 */
class MatchMakerIntroductionNavigator @Inject constructor(
    private val matchMakerIntroductionDialogFragment: MatchMakerIntroductionDialogFragment,
    private val matchMakerVideoLauncher: MatchMakerVideoLauncher
) {

    fun navigateToMatchmakerVideo(url: String) {
        matchMakerVideoLauncher.launchMatchMakerVideo(matchMakerIntroductionDialogFragment, url)
    }
}
