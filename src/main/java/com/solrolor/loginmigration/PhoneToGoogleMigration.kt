/*
 * Moves a phone-number login to Google sign-in. Construction builds a GoogleSignInClient that
 * requests an ID token and email, then signs out and clears any stored Gmail name and auth.
 * migrate saves the login mode and launches the sign-in intent with request code 109. The caller
 * checks shouldHandleResult, then routes the result to handelResult. A successful account's ID
 * token is sent with the phone number token to addAuthenticationRx. After that, the Google details
 * are stored and user data is downloaded.
 */
package com.solrolor.loginmigration

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.solrolor.R
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Completable

class PhoneToGoogleMigration(
    private val activity: Activity,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    companion object

    private val googleSignInClient: GoogleSignInClient

    init {
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient((activity), gso)

        // This runs in init, so simply creating an instance signs out any earlier Google account,
        // even if migrate is never called.
        cleanOldGmailIfAny()
    }

    private fun cleanOldGmailIfAny() {
        googleSignInClient.signOut()
        profileManager.saveGmailAuthName(null)
        profileManager.saveGmailAuth(null)
    }

    fun migrate() {
        performGoogleLogin(activity)
    }

    fun handelResult(resultCode: Int, data: Intent?): Completable {
        // A cancel is reported with the generic login-fail message. Any other result code goes on
        // to read the sign-in task from the intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return Completable.error(Exception(activity.getString(R.string.login_fail)))
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException when sign-in failed. The catch below turns that into
            // the same login-fail error as a cancel.
            val account = task.getResult(ApiException::class.java)

            return thriftConnector.addAuthenticationRx(
                profileManager.phoneNumberToken,
                account!!.idToken
            ).flatMapCompletable {
                    // Once the server accepts the token, the email is stored both as the Gmail
                    // auth and as the current phone number, and the ID token replaces the phone
                    // number token. Later reads of those fields return the Google values.
                    profileManager.saveGmailAuth(account.email)
                    profileManager.saveGmailAuthName(account.displayName)
                    profileManager.saveCurrentPhoneNumber(account.email)
                    profileManager.savePhoneNumberToken(account.idToken)
                    profileManager.downloadUserDataRx()
                }
        } catch (exception: ApiException) {
            return Completable.error(Exception(activity.getString(R.string.login_fail)))
        }
    }

    // Request code used when starting the Google sign-in screen
    fun shouldHandleResult(requestCode: Int): Boolean {
        return requestCode == 109
    }

    private fun performGoogleLogin(activity: Activity) {
        // Login mode is saved before the sign-in screen opens, so it stays set even when sign-in
        // is later cancelled or fails.
        profileManager.saveLoginMode(true)
        val signInIntent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, 109)
    }
}
