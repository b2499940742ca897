/*
 * Defines the closed set of events for the profile screen, each carrying only the data needed to
 * act on it. Payload-free events are singleton objects, and the rest are data classes. Because the
 * class is sealed, a `when` over an event can be exhaustive without an else branch.
 */
package com.solrolor.myprofile

import com.solrolor.sdk.v2.FullUserProfile

sealed class MyProfileUIEvent {

    data class OpenStore(val showPoints: Boolean) : MyProfileUIEvent()

    object OpenRemoteConfigOptions : MyProfileUIEvent()

    data class CopyTextToClipboard(val text: String, val label: String) : MyProfileUIEvent()

    data class PreviewMyProfile(val fullUserProfile: FullUserProfile) : MyProfileUIEvent()

    data class ShowToast(val text: String) : MyProfileUIEvent()

    /**
     * Data class equality compares this array by reference, not by contents, so two events with
     * equal country lists are not equal.
     */
    data class ShowChangeCountryDialog(val countries: Array<String>) : MyProfileUIEvent()

    data class StartAskingQuestion(val userId: String, val firstName : String, val avatar : String, val pointsToBeAwarded: Int) : MyProfileUIEvent()

    object OpenFacebookLogin : MyProfileUIEvent()

    object ConnectToInstagram : MyProfileUIEvent()

    data class OpenInstagramGallery(val urls: List<String>, val startingUrl: String) : MyProfileUIEvent()

    object FocusTagline : MyProfileUIEvent()

    object FocusAndShowHeightPopup : MyProfileUIEvent()

    object ShowAddMorePhotosDialog : MyProfileUIEvent()

    object ShowDailyRankingList : MyProfileUIEvent()
}
