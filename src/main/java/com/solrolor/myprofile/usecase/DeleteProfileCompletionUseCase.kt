/*
 * Removes one profile-completion item, given the progress entry the screen showed. It reverses the
 * FillType mapping used when building those entries.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.data.managers.FillType
import com.solrolor.data.managers.ProfileCompletionManager
import com.solrolor.views.ProfileProgressInfo

import io.reactivex.Completable

class DeleteProfileCompletionUseCase(private val profileCompletionManager: ProfileCompletionManager) {

    /**
     * The when has no else, so it must cover every ProfileProgressInfo value. Adding a value means
     * adding a branch here.
     */
    private fun getFillTypeForProfileProgressInfo(profileProgressInfo: ProfileProgressInfo): FillType {
        return when (profileProgressInfo) {
            ProfileProgressInfo.MIN_4_PHOTO -> FillType.Photos
            ProfileProgressInfo.ABOUT -> FillType.Tagline
            ProfileProgressInfo.HEIGHT -> FillType.Height
        }
    }

    /**
     * Nothing is deleted until the Completable is subscribed.
     */
    fun execute(profileProgressInfo: ProfileProgressInfo): Completable {
        return Completable.fromAction {
            profileCompletionManager.deleteCompletion(getFillTypeForProfileProgressInfo(profileProgressInfo))
        }
    }
}
