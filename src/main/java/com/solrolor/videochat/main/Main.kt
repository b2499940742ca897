/*
 * Groups the main screen's contract types: Params and ViewState carry no data, and each
 * Interaction holds a chosen region or gender with a flag for whether it may change.
 */
package com.solrolor.videochat.main

import com.solrolor.videochat.model.VideoChatPreference

class Main {

    object Params
    object ViewState

    sealed class Interaction {
        data class RegionPreferenceSelected(val region: VideoChatPreference.Region, val canChangeRegion: Boolean) : Interaction()
        data class GenderPreferenceSelected(val gender: VideoChatPreference.Gender, val canChangeGender: Boolean) : Interaction()
    }
}
