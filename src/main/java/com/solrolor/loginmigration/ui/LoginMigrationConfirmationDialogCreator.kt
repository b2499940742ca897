/*
 * Shows a one-button dialog whose message names the chosen provider, using the same labels as the
 * choice dialog's buttons, and runs the given callback when OK is pressed.
 */
package com.solrolor.loginmigration.ui

import android.app.Activity
import android.content.Context
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils

class LoginMigrationConfirmationDialogCreator {
    enum class Type {
        FACEBOOK,
        GOOGLE,
    }

    fun create(activity: Activity, type: Type, onConfirm: () -> Unit) {
        AlertDialogBuilderUtils.providesThemedBuilder(activity)
            .setTitle(R.string.login_migration_confirmation_title)
            .setMessage(
                activity.getString(
                    R.string.login_migration_confirmation_message,
                    textForType(activity, type)
                )
            )
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .create().show()
    }

    private fun textForType(context: Context, type: Type): String {
        // The when is used as a value, so a new Type constant will not compile until it gets a
        // label here.
        val typeText = when (type) {
            Type.FACEBOOK -> R.string.login_migration_change_facebook
            Type.GOOGLE -> R.string.login_migration_change_google
        }
        return context.getString(typeText)
    }
}
