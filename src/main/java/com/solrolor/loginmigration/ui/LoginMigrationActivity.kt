/*
 * Drives a screen that asks the user to move their login to Facebook or Google. After injection, a
 * non-cancelable choice dialog starts one of two migrations. Their result comes back through
 * onActivityResult as a Completable. Success shows a confirmation dialog, error shows the choice
 * again, and the confirmation's OK opens login with the task cleared.
 */
package com.solrolor.loginmigration.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.login.NewLoginActivity
import com.solrolor.loginmigration.PhoneToFacebookMigration
import com.solrolor.loginmigration.PhoneToGoogleMigration
import com.solrolor.loginmigration.di.LoginMigrationModule
import io.reactivex.Completable
import javax.inject.Inject

class LoginMigrationActivity : AppCompatActivity() {

    companion object {}

    @Inject
    lateinit var loginMigrationConfirmationDialogCreator: LoginMigrationConfirmationDialogCreator

    @Inject
    lateinit var loginMigrationChangeDialogCreator: LoginMigrationChangeDialogCreator

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var phoneToFacebookMigration: PhoneToFacebookMigration

    @Inject
    lateinit var phoneToGoogleMigration: PhoneToGoogleMigration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches the lateinit fields, because the choice dialog shown
        // below reads them and an unset lateinit throws.
        inject()
        setContentView(R.layout.activity_login_migration)
        showChooseMigrationDialog()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Defaults to FACEBOOK and is changed only in the Google branch, so the confirmation names
        // whichever migration claimed the request.
        var type = LoginMigrationConfirmationDialogCreator.Type.FACEBOOK
        // Google is asked first, so if both migrations accept a request code the Google one
        // handles it. A code neither accepts gives null and nothing further happens.
        val callbackManager: Completable? = when {
            phoneToGoogleMigration.shouldHandleResult(
                requestCode
            ) -> {
                type = LoginMigrationConfirmationDialogCreator.Type.GOOGLE
                phoneToGoogleMigration.handelResult(requestCode, data)
            }

            phoneToFacebookMigration.shouldHandleResult(
                requestCode
            ) -> {
                phoneToFacebookMigration.handelResult(resultCode, data)
            }

            else -> {
                null
            }
        }

        // Work is subscribed on io, while the completion and error callbacks run on main so they
        // can show dialogs. The empty subscribe handlers absorb the error after doOnError has
        // offered the choice again.
        callbackManager?.observeOn(schedulerProvider.main())
            ?.subscribeOn(schedulerProvider.io())
            ?.doOnComplete { showConfirmationDialog(type) }
            ?.doOnError { showChooseMigrationDialog() }
            ?.subscribe({}, {})
    }

    // Back navigation is disabled while migrating
    override fun onBackPressed() {
    }

    private fun showChooseMigrationDialog() {
        loginMigrationChangeDialogCreator.create(
            this@LoginMigrationActivity,
            { startFacebookMigration() },
            { startGoogleMigration() })
    }

    private fun showConfirmationDialog(type: LoginMigrationConfirmationDialogCreator.Type) {
        loginMigrationConfirmationDialogCreator.create(
            this@LoginMigrationActivity,
            type
        ) { navigateToLogin() }
    }

    private fun startGoogleMigration() {
        phoneToGoogleMigration.migrate()
    }

    private fun startFacebookMigration() {
        phoneToFacebookMigration.migrate()
    }

    private fun navigateToLogin() {
        val intent = NewLoginActivity.getStartIntentUserAlreadyRegistered(this)
        // Clearing the task removes this screen from the back stack, so login cannot return to it.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun inject() {
        Application.getUserComponent().plusLoginMigrationComponent(LoginMigrationModule(this))
            .inject(this)
    }
}
