/*
 * Shows a themed confirmation dialog for account deletion and passes the user's choice back to the
 * caller through two callbacks.
 */
package com.solrolor.deleteaccount

import android.app.Activity
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils

class DeleteAccountConfirmDialogCreator(private val activity: Activity) {

    /**
     * Each callback runs only when its own button is tapped. Dismissing the dialog any other way
     * calls neither callback.
     */
    fun show(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        AlertDialogBuilderUtils.providesThemedBuilder(activity)
            .setTitle(R.string.delete_account_dialog_title)
            .setMessage(R.string.delete_account_dialog_message)
            .setPositiveButton(R.string.delete_account_dialog_button_positive) { _, _ -> positiveAction() }
            .setNegativeButton(R.string.delete_account_dialog_button_negative) { _, _ -> negativeAction() }
            .create()
            .show()
    }
}
