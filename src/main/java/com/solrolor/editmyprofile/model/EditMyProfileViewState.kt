/*
 * Holds one immutable snapshot of edit-profile values: text fields, enable flags, tagline counter
 * data and info rows. Every field has a default, so a blank state exists and changes go through
 * copy().
 */
package com.solrolor.editmyprofile.model

import com.solrolor.profileinfolabel.ProfileInfo

data class EditMyProfileViewState(
    val userId: String = "",
    val tagline: String = "",
    val showVoiceTagline: Boolean = true,
    val height: String = "",
    val name: String = "",
    val gender: String = "",
    val isGenderEnabled: Boolean = false,
    val isNameEnabled: Boolean = false,
    val age: String = "",
    val isAgeEnabled: Boolean = false,
    val isTaglineLimitEnabled: Boolean = false,
    val taglineCount: String = "",
    val taglineCountMax: Int = 0,
    val isTaglineCounterRed: Boolean = false,
    val profileInfoViewStates: List<ProfileInfoViewState> = ArrayList()
) {
    /**
     * Only text is a var, so a row's text can change in place without copy().
     */
    data class ProfileInfoViewState(
        val label: String,
        var text: String,
        val showArrow: Boolean,
        val hint: String,
        val tag: String,
        val type: ProfileInfo.Type
    )
}
