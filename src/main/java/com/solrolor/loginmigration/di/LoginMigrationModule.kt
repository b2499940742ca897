/*
 * Supplies the objects the login migration screen needs, tying each to the one
 * LoginMigrationActivity passed to the constructor. Both migration objects get that same activity
 * plus the profile manager and Thrift connector handed in by the caller. The two dialog creators
 * take no arguments and are built fresh on every call.
 */
package com.solrolor.loginmigration.di

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.loginmigration.PhoneToFacebookMigration
import com.solrolor.loginmigration.PhoneToGoogleMigration
import com.solrolor.loginmigration.ui.LoginMigrationActivity
import com.solrolor.loginmigration.ui.LoginMigrationChangeDialogCreator
import com.solrolor.loginmigration.ui.LoginMigrationConfirmationDialogCreator

class LoginMigrationModule constructor(
    private val loginMigrationActivity: LoginMigrationActivity
) {

    fun providesLoginMigrationActivity(): LoginMigrationActivity {
        return loginMigrationActivity
    }

    fun providesLoginMigrationConfirmationDialogCreator() = LoginMigrationConfirmationDialogCreator()

    fun providesLoginMigrationChangeDialogCreator() = LoginMigrationChangeDialogCreator()

    fun providesPhoneToGoogleMigration(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector
    ) = PhoneToGoogleMigration(loginMigrationActivity, profileManager, thriftConnector)

    fun providesPhoneToFacebookMigration(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector
    ) = PhoneToFacebookMigration(loginMigrationActivity, profileManager, thriftConnector)
}
