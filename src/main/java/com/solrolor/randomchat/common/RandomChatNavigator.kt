/*
 * Carries out the random chat screen's navigation through the host activity's fragment manager:
 * closing the chat fragment, stacking a profile screen above it, and handing other deeplinks to
 * the main activity. Each call does nothing while the fragment has no activity.
 */
package com.solrolor.randomchat.common

import android.net.Uri
import com.solrolor.R
import com.solrolor.activity.MainActivity
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.randomchat.ui.RandomChatFragment
import com.solrolor.utils.ActivityUtils
import com.solrolor.view.R as ViewR

class RandomChatNavigator(private val randomChatFragment: RandomChatFragment) {

    /**
     * Returns null when the fragment has no activity, and Unit otherwise, even when no fragment
     * with the tag is found.
     */
    fun close(): Unit? {
        val fragmentManager = randomChatFragment.activity?.supportFragmentManager ?: return null
        val fragment = fragmentManager.findFragmentByTag(RandomChatFragment.TAG)
        fragment?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        return Unit
    }

    fun showFullProfile(userId: String): Unit? {
        val fragmentManager = randomChatFragment.activity?.supportFragmentManager ?: return null

        val profileDetailFragment = ProfileDetailFragment.Builder()
            .setUserId(userId.toLong())
            .setFromInterestList(false)
            .setHideLastActive(true)
            .setCanLikeDislike(true)
            .build()

        // Commits only while the activity is not finishing. The profile is added, not swapped in,
        // so the chat stays underneath and Back pops back to it.
        if (ActivityUtils.isNotFinishing(randomChatFragment.activity)) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                        ViewR.anim.slide_in_from_bottom_short,
                        ViewR.anim.slide_out_to_bottom_short
                )
                .add(
                        R.id.content_frame,
                        profileDetailFragment,
                        ProfileDetailFragment.TAG
                )
                .addToBackStack(ProfileDetailFragment.TAG)
                .commit()
        }
        return Unit
    }

    fun launchDeeplink(deeplink: String) {
        val activity = randomChatFragment.activity
        if (ActivityUtils.isNotFinishing(activity)) {
            if (activity is MainActivity) {
                val uri = Uri.parse(deeplink)
                activity.processDeeplink(uri)
            }
        }
    }
}
