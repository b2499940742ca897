/*
 * Builds an AdditionalProfileInfo from the stored profile and replaces height or tagline only
 * where a non-null value is given. For example, map(180, null) sets height to 180 and keeps the
 * stored tagline.
 */
package com.solrolor.me.mapper

import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.sdk.v2.AdditionalProfileInfo

class AdditionalProfileInfoMapper(private val profileManager: ProfileManager) {
    fun map(height: Int?, tagline: String?): AdditionalProfileInfo {
        val profile: SolrolorProfile = profileManager.solrolorProfile
        return baseAdditionProfileInfo(profile).apply {
            if (height != null) this.height = height
            if (tagline != null) this.tagline = tagline
        }
    }

    private fun baseAdditionProfileInfo(profile: SolrolorProfile) =
        AdditionalProfileInfo().apply {
            height = profile.height
            tagline = profile.tagline
        }

}
