/*
 * Shows a dialog that stays open until the user picks a provider, running the Facebook callback
 * from the negative button and the Google callback from the positive one.
 */
package com.solrolor.loginmigration.ui

import android.app.Activity
import com.solrolor.R
import com.solrolor.utils.AlertDialogBuilderUtils

class LoginMigrationChangeDialogCreator {
    fun create(activity: Activity, facebookClick: () -> Unit, googleClick: () -> Unit) {
        AlertDialogBuilderUtils.providesThemedBuilder(activity)
            .setTitle(R.string.login_migration_change_title)
            .setCancelable(false)
            .setMessage(R.string.login_migration_change_message)
            .setNegativeButton(R.string.login_migration_change_facebook) { _, _ -> facebookClick() }
            .setPositiveButton(R.string.login_migration_change_google) { _, _ -> googleClick() }
            .create().show()
    }
}
