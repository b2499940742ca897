/*
 * Shows a two-button write-feedback alert on the given activity and runs the caller's action for
 * the chosen button.
 */
package com.solrolor.nps

import android.app.Activity
import android.app.AlertDialog
import com.solrolor.R
import com.solrolor.utils.ActivityUtils

class WriteFeedbackDialogCreator(private val activity: Activity) {

    fun show(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        // Nothing is shown, and neither action runs, unless ActivityUtils.isNotFinishing reports
        // true.
        if (ActivityUtils.isNotFinishing(activity)) {
            AlertDialog
                .Builder(activity)
                .setTitle(R.string.write_feedback_dialog_title)
                .setMessage(R.string.write_feedback_dialog_message)
                .setPositiveButton(R.string.write_feedback_dialog_positive_option) { _, _ -> positiveAction() }
                .setNegativeButton(R.string.write_feedback_dialog_negative_option) { _, _ -> negativeAction() }
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
