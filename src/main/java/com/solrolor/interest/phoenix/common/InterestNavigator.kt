/*
 * Handles the interest screen's navigation for its fragment: it opens a profile detail fragment
 * over the content frame, launches the boost flow, shows a subscription popup, and posts an event
 * to switch tabs. The profile and boost routes act only when the hosting activity exists and is
 * not finishing.
 */
package com.solrolor.interest.phoenix.common

import com.solrolor.R
import com.solrolor.activity.MainActivity
import com.solrolor.bus.BusProvider
import com.solrolor.bus.ShowTabEvent
import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.interest.phoenix.ui.InterestFragment
import com.solrolor.utils.ActivityUtils
import com.solrolor.view.R as K

class InterestNavigator(
    private val interestFragment: InterestFragment,
    private val bus: BusProvider,
    private val profileManager: ProfileManager,
    private val configManager: ConfigManager,
) {
    /**
     * Returns null if the fragment has no activity at either check.
     */
    fun navigateToFullProfile(userId: String): Unit? {
        return interestFragment.activity?.let { activity ->
            val canLikeDislike = interestFragment.contactsManager.getContactForUserId(userId) == null &&
                    (profileManager.isUserFemale || configManager.lockLikesOnInterest.not())
            val f = ProfileDetailFragment.Builder()
                .setUserId(userId.toLong())
                .setFromInterestList(true)
                .setHideLastActive(true)
                .setCanLikeDislike(canLikeDislike)
                .build()

            interestFragment.activity?.let { a ->
                if (ActivityUtils.isNotFinishing(a)) {
                    a.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            K.anim.slide_in_from_bottom_short, K.anim.slide_out_to_bottom_short
                        )
                        .add(R.id.content_frame, f, ProfileDetailFragment.TAG)
                        .commit()
                }
            }
        }
    }

    fun navigateToBoost() {
        (interestFragment.activity as MainActivity?)?.let { activity ->
            if (ActivityUtils.isNotFinishing(activity)) {
                interestFragment.boostLauncher.launch(activity, "boost_interest_nav")
            }
        }
    }

    fun navigateToPaymentPopup(source: String) {
        HandleSubscription().handleSubscription(
            interestFragment.context,
            interestFragment.configManager,
            3,
            source
        )
    }

    fun navigateToMainTab() {
        bus.post(ShowTabEvent(0, true))
    }
}
