/*
 * Checks the SMS code for the token passed from PhoneInputActivity. Once every OtpView box is
 * filled, check appends the code to that token and sends it, with the profile's user token,
 * through addAuthenticationRx. On a successful result, the profile is marked as supporting phone
 * auth, and MainActivity is started if it is not already launched. Resend asks for a new token for
 * the same number and replaces the stored one. It also restarts a 90-second countdown that keeps
 * the resend button disabled. Back returns to the phone-number screen.
 */
package com.solrolor.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.mukesh.OtpView
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.activity.MainActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter
import com.solrolor.utils.LangUtils
import com.solrolor.utils.SharedPreferenceUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PhoneVerificationActivity : BaseActivity() {

    /**
     * Extra keys written by PhoneInputActivity.openSMSEnter and read back in onCreate.
     */
    companion object {
        val PHONE_VERIFICATION_TOKEN_PARAM = "PHONE_VERIFICATION_TOKEN_PARAM"
        val PHONE_VERIFICATION_PHONE_PARAM = "PHONE_VERIFICATION_PHONE_PARAM"
    }

    @set:Inject
    var thriftConnector: ThriftConnector? = null

    @set:Inject
    var profileManager: ProfileManager? = null

    @set:Inject
    var metricsReporter: MetricsReporter? = null

    private var progressView: ProgressBar? = null
    private var otpView: OtpView? = null
    private var errorTextView: TextView? = null
    private var resendButton: Button? = null
    /**
     * Replaced by each successful resend, so a new code is joined with the token from the latest
     * request.
     */
    private var token: String? = null
    private var phone: String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_code_input)

        errorTextView = findViewById(R.id.codeInputErrorText)
        resendButton = findViewById(R.id.phoneInputButtonNext)
        // If the extras are missing, token and phone stay null; check then returns before making
        // any request.
        token = intent.extras?.getString(PHONE_VERIFICATION_TOKEN_PARAM)
        phone = intent.extras?.getString(PHONE_VERIFICATION_PHONE_PARAM)
        progressView = findViewById(R.id.progress)

        otpView = findViewById(R.id.otp_view)
        // The listener receives the full code only after every box is filled.
        otpView?.setOtpCompletionListener { check(it) }

        resendButton?.setOnClickListener {
            requestSMSCode()
        }
        metricsReporter?.reportSMSVerificationOtpViewed()
    }

    override fun onResume() {
        super.onResume()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        otpView?.requestFocus()
        // Runs on every resume, so returning from the background also restarts the 90-second
        // lockout.
        startCountDownTimer()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The input screen finished itself when it opened this one, so back starts it again instead of
     * popping the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, PhoneInputActivity::class.java))
        finish()
    }

    private fun check(otp: String) {
        errorTextView?.visibility = View.INVISIBLE
        progressView?.visibility = View.VISIBLE

        // Without the SMS token or the logged-in user's token, no request is sent.
        val token = this.token ?: return
        val userToken = this.profileManager?.token ?: return
        // The server gets the token followed by the typed code; for example, token "abc" and code
        // "1234" give "abc1234".
        val tokenFull = token + otp

        thriftConnector!!.addAuthenticationRx(userToken, tokenFull)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                progressView?.visibility = View.GONE
                // A result that is not successful only hides the progress bar; no error text is
                // shown.
                if (result.isSuccessful) {
                    updateSupportedAuth()
                    metricsReporter?.reportSMSVerificationConfirmed()
                }
            }, { error: Throwable ->
                metricsReporter?.reportSMSVerificationFailed("opt_verify_failed/" + error.message)
                progressView?.visibility = View.GONE
                errorTextView?.visibility = View.VISIBLE
                error.printStackTrace()
            })
    }

    private fun requestSMSCode() {
        errorTextView?.visibility = View.INVISIBLE

        val language = SharedPreferenceUtils.getLanguage(applicationContext)

        progressView?.visibility = View.VISIBLE

        // Uses the number received from the input screen, so the new code goes to the same phone.
        thriftConnector!!.getAccessTokenByPhone(phone, LangUtils.stringToLang(language))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                progressView?.visibility = View.GONE
                // The new code completes the new token.
                token = result.token
                startCountDownTimer()
            }, { error: Throwable ->
                metricsReporter?.reportSMSVerificationFailed("opt_sent_failed/" + error.message)
                errorTextView?.visibility = View.VISIBLE
                progressView?.visibility = View.GONE
                error.printStackTrace()
            })
    }

    private fun updateSupportedAuth() {
        profileManager?.setProfileSupportedPhoneAuth()
        // MainActivity is started only when it has not been launched yet; otherwise only the
        // profile flag changes.
        if (!Application.isMainActivityLaunched()) {
            val mainActivityIntent = Intent(this, MainActivity::class.java)

            finish()
            startActivity(mainActivityIntent)
        }
    }

    private fun startCountDownTimer() {
        resendButton?.isEnabled = false
        // Runs for 90000 ms and ticks every 1000 ms; each tick shows whole seconds left, for
        // example 45500 ms remaining shows 45.
        object : CountDownTimer(90000, 1000) {
            override fun onTick(timeRemaining: Long) {
                val string = String.format(getString(R.string.resend_code_in), timeRemaining / 1000)
                resendButton?.text = string
            }

            /**
             * After the full 90 seconds, the label is reset and a resend is allowed again.
             */
            override fun onFinish() {
                resendButton?.text = getString(R.string.resend_code)
                resendButton?.isEnabled = true
            }
        }.start()
    }
}
