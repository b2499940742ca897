/*
 * Turns the repository's raw list of user actions or short profiles into the Profiles view state,
 * with one Profile per item in input order. Items are typed as Any, so each field mapper branches
 * on UserAction, whose data sits in a nested profile, or on ShortUserProfile. Any other type falls
 * back to empty text or the view icon. A single access flag sets hidden for both the whole state
 * and every item.
 */
package com.solrolor.interest.phoenix.profiles

import com.solrolor.R
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.common.InterestTextProvider
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import com.solrolor.sdk.v2.ShortUserProfile
import com.solrolor.sdk.v2.UserAction
import com.solrolor.sdk.v2.UserActionType

class ProfilesViewStateMapper(
    private val interestTextProvider: InterestTextProvider,
    private val profileRepository: ProfilesRepository
) {

    /**
     * The tab is read from the repository when mapping runs, not taken from the input list.
     */
    fun map(userActions: List<Any>, isProfileAccessGranted: Boolean): Interest.ViewState.Profiles = Interest.ViewState.Profiles(
        profiles = userActions.map { mapProfile(it, isProfileAccessGranted) },
        hidden = mapHidden(isProfileAccessGranted),
        tab = profileRepository.selectedTab
    )

    private fun mapProfile(profile: Any, isProfileAccessGranted: Boolean) = Interest.ViewState.Profiles.Profile(
        url = mapAvatar(profile),
        primaryText = mapPrimary(profile),
        secondaryText = mapSecondary(profile),
        icon = mapIcon(profile),
        hidden = mapHidden(isProfileAccessGranted),
    )

    /**
     * A missing avatar becomes an empty url instead of null.
     */
    private fun mapAvatar(profile: Any): String = when (profile) {
        is UserAction -> profile.profile.avatar.orEmpty()
        is ShortUserProfile -> profile.avatar.orEmpty()
        else -> ""
    }

    /**
     * Builds "name, age": for example, first name Sam and age 30 give "Sam, 30". Unknown types
     * give an empty string.
     */
    private fun mapPrimary(profile: Any): String = when (profile) {
        is UserAction -> "${profile.profile.firstName}, ${profile.profile.age}"
        is ShortUserProfile -> "${profile.firstName}, ${profile.age}"
        else -> ""
    }

    /**
     * Only UserAction carries a type. A ShortUserProfile, or any action type not listed here, is
     * shown as a view.
     */
    private fun mapSecondary(profile: Any): String = if (profile is UserAction) {
        when (profile.type) {
            UserActionType.LIKE -> interestTextProvider.likesYou()
            UserActionType.GIFT -> interestTextProvider.gaveYouGift()
            UserActionType.GUESS -> interestTextProvider.guessedAboutYou()
            UserActionType.IMAGE_RATE -> interestTextProvider.pickedYourPhoto()
            else -> interestTextProvider.viewedYou()
        }
    } else {
        interestTextProvider.viewedYou()
    }

    /**
     * Follows the same type mapping as the secondary text, taking drawables from two resource
     * packages.
     */
    private fun mapIcon(profile: Any): Int = if (profile is UserAction) {
        when (profile.type) {
            UserActionType.LIKE -> com.solrolor.view.R.drawable.ic_icon_interest_heart
            UserActionType.GIFT -> R.drawable.ic_icon_interest_send_request
            UserActionType.GUESS -> com.solrolor.view.R.drawable.ic_icon_interest_guess
            UserActionType.IMAGE_RATE -> com.solrolor.view.R.drawable.ic_icon_interest_camera
            else -> R.drawable.ic_icon_interest_view
        }
    } else {
        R.drawable.ic_icon_interest_view
    }

    private fun mapHidden(isProfileAccessGranted: Boolean) = !isProfileAccessGranted
}
