/*
 * Moves a phone-number login to Facebook. migrate opens the Facebook verification screen. The
 * caller checks shouldHandleResult with the request code, then passes the screen's result to
 * handelResult. On success, the stored phone number token and social access token are sent to
 * addAuthenticationRx, then the login mode is saved and user data is downloaded, all as one
 * Completable.
 */
package com.solrolor.loginmigration

import android.app.Activity
import android.content.Intent
import com.solrolor.R
import com.solrolor.activity.FBVerificationActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Completable

class PhoneToFacebookMigration(
    private val activity: Activity,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    companion object

    fun migrate() {
        launchFacebookVerification(activity)
    }

    /**
     * The OK branch returns from inside the if, so the last line is reached only for a non-OK
     * result without an "Error" extra. A non-OK result with that extra fails with the extra's text
     * as the message.
     */
    fun handelResult(resultCode: Int, data: Intent?): Completable {

        if (resultCode == Activity.RESULT_OK) {
            return thriftConnector.addAuthenticationRx(profileManager.phoneNumberToken, profileManager.socialProfile.socialAccessToken)
                .flatMapCompletable {
                    profileManager.saveLoginMode(true)
                    profileManager.downloadUserDataRx()
                }
        } else {
            data?.getStringExtra("Error")?.let {
                return Completable.error(Exception(it))
            }
        }
        return Completable.error(Exception(activity.getString(R.string.login_wo_fb_verification_failed)))
    }

    // Request code of the Facebook verification screen
    fun shouldHandleResult(requestCode: Int): Boolean {
        return requestCode == 201
    }

    private fun launchFacebookVerification(activity: Activity) {
        FBVerificationActivity.startActivity(activity)
    }
}
