/*
 * Turns the profile-completion items reported for a profile into the progress entries shown on
 * screen. Each FillType from ProfileCompletionManager becomes one ProfileProgressInfo, and the
 * list keeps its order.
 */
package com.solrolor.myprofile.mapper

import com.solrolor.data.managers.FillType
import com.solrolor.data.managers.ProfileCompletionManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.views.ProfileProgressInfo

class ProfileCompletionInfoMapper(
        private val profileCompletionManager: ProfileCompletionManager) {

    fun map(solrolorProfile: SolrolorProfile): List<ProfileProgressInfo> {
        // VoiceTagline is dropped before mapping. Any other FillType without a branch below throws
        // IllegalArgumentException, which fails the whole map call.
        return profileCompletionManager.getCompletion(solrolorProfile)
                .filter { it != FillType.VoiceTagline }
                .map {
                    when(it) {
                        FillType.Photos -> ProfileProgressInfo.MIN_4_PHOTO
                        FillType.Height -> ProfileProgressInfo.HEIGHT
                        FillType.Tagline -> ProfileProgressInfo.ABOUT
                        else -> throw IllegalArgumentException("${it.name} is not supported in ${ProfileCompletionInfoMapper::class.java.canonicalName}")
                    }
                }
    }
}
