/*
 * Shows the matchmaker introduction dialog for a user on top of the activity hosting the given
 * connect fragment.
 */
package com.solrolor.matchmaker.introduction

import com.solrolor.fragments.ConnectFragment
import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment

class MatchMakerIntroductionLauncher {

    fun launchIntroductionPopup(
        connectFragment: ConnectFragment,
        userId: String
    ) {
        // When the fragment has no activity, nothing is shown.
        connectFragment.activity?.supportFragmentManager?.let { fragmentManager ->
            MatchMakerIntroductionDialogFragment.newInstance(userId)
                .show(fragmentManager, MatchMakerIntroductionDialogFragment.TAG)
        }
    }
}
