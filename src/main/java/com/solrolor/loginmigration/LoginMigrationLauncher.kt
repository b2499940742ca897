/*
 * Decides whether to start a login migration. As written, checkAndLaunchIfShouldMigrate only logs
 * the user id and returns false, so nothing is launched.
 */
package com.solrolor.loginmigration

import android.app.Activity
import com.solrolor.data.managers.ProfileManager
import timber.log.Timber

class LoginMigrationLauncher(private val loginMigrationValidator: LoginMigrationValidator) {

    companion object {
        @JvmStatic
        fun create(profileManager: ProfileManager): LoginMigrationLauncher {
            return LoginMigrationLauncher(LoginMigrationValidator(profileManager))
        }
    }

    fun checkAndLaunchIfShouldMigrate(activity: Activity) : Boolean {
        Timber.e("gei, loginMigration, checkAndLaunchIfShouldMigrate -> userId: %s", loginMigrationValidator.profileManager.userId)
        Timber.e("gei, loginMigration, shouldMigrate NOT")
        return false
    }
}
