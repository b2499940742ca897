/*
 * Gates an action on the profile's photo count. With no avatar, only a toast is shown and the
 * action never runs. With fewer than four photos, avatar included, a dialog suggests more and runs
 * the action only from its later button. Otherwise the action runs at once.
 */
package com.solrolor.validator

import android.content.Context
import com.solrolor.R
import com.solrolor.data.managers.ProfileManager
import com.solrolor.utils.Utils
import com.solrolor.views.AlertDialogUtils

class PhotoNumberValidator(private val context: Context, private val profileManager: ProfileManager) {
    private val MIN_SUGGESTED_PHOTOS = 4

    fun validatePhotoNumber(validAction: Runnable) {
        if (!isAvatarAvailable()) {
            showMinPhotos()
        } else if (totalPhotosSize() < MIN_SUGGESTED_PHOTOS) {
            showSuggestedPhotos(validAction)
        } else {
            validAction.run()
        }
    }

    private fun isAvatarAvailable(): Boolean {
        return !profileManager.getSolrolorProfile().avatar.isNullOrEmpty()
    }

    private fun totalPhotosSize(): Int {
        // The avatar counts toward the total, e.g. an avatar plus 2 photos gives 3, below 4, so
        // the suggestion dialog appears.
        var total = profileManager.getSolrolorProfile().photos?.size ?: 0
        if (!profileManager.getSolrolorProfile().avatar.isNullOrEmpty()) {
            total++
        }
        return total
    }

    private fun showMinPhotos() {
        Utils.showTopToast(context, context.getString(R.string.login_wo_fb_minimum_photos))
    }

    private fun showSuggestedPhotos(runnable: Runnable) {
        // The listener is attached to the later button; the upload button gets null.
        AlertDialogUtils.showAlertWithoutTitle(
            context, R.string.photo_suggestion, R.string.upload, null,
            R.string.later, { _, _ -> runnable.run() }
        )
    }
}
