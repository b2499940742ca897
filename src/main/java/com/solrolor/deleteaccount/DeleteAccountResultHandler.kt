/*
 * Reacts to the deletion screen's result by showing profile-hidden feedback when the screen
 * reports that the profile was hidden.
 */
package com.solrolor.deleteaccount

import android.app.Activity
import android.content.Intent
import com.solrolor.deleteaccount.main.DeleteAccountActivity
import com.solrolor.snackbar.SolrolorSnackbar

class DeleteAccountResultHandler(
    private val solrolorSnackbar: SolrolorSnackbar
) {

    /**
     * A result other than RESULT_OK, or a null intent, is ignored and shows no feedback.
     */
    fun processResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (profileHiddenSuccess(intent)) {
                showSuccessSnackbarMessage()
            }
        }
    }

    /**
     * True only when the extra is present and set to true. A missing extra counts as false.
     */
    private fun profileHiddenSuccess(intent: Intent) =
        intent.hasExtra(DeleteAccountActivity.RESULT.PROFILE_HIDDEN_SUCCESS) &&
                intent.getBooleanExtra(DeleteAccountActivity.RESULT.PROFILE_HIDDEN_SUCCESS, false)


    private fun showSuccessSnackbarMessage() {
        solrolorSnackbar.showProfileHiddenFeedback()
    }
}
