/*
 * Contract types for the interest screen: user interactions, an empty parameter object, and view
 * states that show either an empty placeholder or a list of profile rows, each row with its own
 * hidden flag alongside the list-level one.
 */
package com.solrolor.interest.phoenix

import androidx.annotation.DrawableRes
import com.solrolor.interest.phoenix.ui.profiles.InterestTab

interface Interest {
    sealed class Interaction {
        data class ProfileClick(val position: Int) : Interaction()
        object SwipeMoreProfiles : Interaction()
        object BoostMyProfileClick : Interaction()
        object SeeWhoIsInterestedInMeClick : Interaction()
    }

    object Params

    sealed class ViewState {
        /**
         * The tab is private and cannot be read from outside, but as a data-class constructor
         * property it still counts in equals, hashCode and toString.
         */
        data class Empty(private val tab: InterestTab) : ViewState()
        data class Profiles(
            val profiles: List<Profile>,
            val hidden: Boolean,
            private val tab: InterestTab
        ) : ViewState() {
            data class Profile(
                val url: String,
                val primaryText: String,
                val secondaryText: String,
                @DrawableRes val icon: Int,
                val hidden: Boolean
            )
        }
    }
}
