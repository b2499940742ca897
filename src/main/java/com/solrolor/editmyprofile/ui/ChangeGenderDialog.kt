/*
 * Shows a themed alert confirming a gender change. The positive label names the change to male
 * when isMale is true and to female otherwise. The buttons call action or cancel.
 */
package com.solrolor.editmyprofile.ui

import android.content.Context
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils

class ChangeGenderDialog {
    fun show(
        context: Context, isMale: Boolean,
        action: () -> Unit,
        cancel: () -> Unit
    ) {
        AlertDialogBuilderUtils.providesThemedBuilder(context)
            .setTitle(R.string.dialog_change_gender_title)
            .setMessage(R.string.dialog_change_gender_message)
            .setNegativeButton(R.string.dialog_change_birthday_cancel) { _, _ -> cancel() }
            .setPositiveButton(if (isMale) R.string.dialog_change_gender_confirm_to_male else R.string.dialog_change_gender_confirm_to_female) { _, _ -> action() }
            .create()
            .show()
    }
}
