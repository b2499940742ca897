/*
 * An immutable snapshot of the edit-profile screen; updates go through copy, and typed tagline
 * input starts as null.
 */
package com.solrolor.editmyprofile.model

import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.profileinfolabel.ProfileInfo

data class EditMyProfileState(
    val profile: SolrolorProfile,
    val profileInfoLabels: List<ProfileInfo>,
    val taglineLimit: Int,
    val userInputTagline: String? = null,
)
