/*
 * Opens MatchMakerVideoActivity for a url from a fragment, and does nothing while the fragment has
 * no context.
 */
package com.solrolor.matchmaker.video

import androidx.fragment.app.Fragment

import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity

class MatchMakerVideoLauncher {

    fun launchMatchMakerVideo(fragment: Fragment, url: String) {
        fragment.context?.let {
            fragment.startActivity(MatchMakerVideoActivity.startIntent(it, url))
        }
    }
}
