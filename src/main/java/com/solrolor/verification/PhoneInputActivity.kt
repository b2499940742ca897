/*
 * Collects a phone number with a country-code picker and asks the server through ThriftConnector
 * to send an SMS code to it. Tapping next hides any earlier error, shows the progress bar and
 * calls getAccessTokenByPhone. The request runs on an IO thread, and its result comes back on the
 * main thread. On success, the returned token and the full number go as extras to
 * PhoneVerificationActivity, and this screen finishes. On failure, the error text is shown.
 * Metrics are reported when the screen is viewed, when the code is sent and when sending fails.
 */
package com.solrolor.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.report.MetricsReporter
import com.solrolor.utils.LangUtils
import com.solrolor.utils.SharedPreferenceUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PhoneInputActivity : BaseActivity() {

    /**
     * Set by setter injection; requestSMSCode dereferences it with !!, so it must be set before
     * the next button is tapped.
     */
    @set:Inject
    var thriftConnector: ThriftConnector? = null

    @set:Inject
    var metricsReporter: MetricsReporter? = null

    private var ccp: CountryCodePicker? = null
    private var textlayout: TextInputLayout? = null
    var phoneInput: EditText? = null
        private set
    var errorTextView: TextView? = null
        private set
    var progressView: ProgressBar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_input)

        phoneInput = findViewById(R.id.phoneNumberInput)
        errorTextView = findViewById(R.id.phoneInputErrorText)
        textlayout = findViewById(R.id.phoneInputHint)
        ccp = findViewById(R.id.ccp)
        progressView = findViewById(R.id.progress)
        val nextButton = findViewById<Button>(R.id.phoneInputButtonNext)
        nextButton.setOnClickListener { requestSMSCode() }
        metricsReporter?.reportSMSVerificationViewed()

        // Binding the EditText to the picker lets getFullNumberWithPlus join the selected country
        // code with the typed number.
        ccp?.registerCarrierNumberEditText(phoneInput)
    }

    override fun onResume() {
        super.onResume()
        // Forces the soft keyboard open on every resume, then focuses the phone field so typing
        // goes there.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        phoneInput?.requestFocus()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun requestSMSCode() {
        errorTextView?.visibility = View.INVISIBLE

        val language = SharedPreferenceUtils.getLanguage(applicationContext)

        progressView?.visibility = View.VISIBLE

        // For example, with country code 1 selected and 5550100 typed, this is "+15550100".
        val phone = ccp?.getFullNumberWithPlus()
        // The stored language string is mapped to a Lang for the request; subscribeOn moves the
        // call to the IO scheduler, and observeOn brings both callbacks to the main thread so they
        // can touch views.
        thriftConnector!!.getAccessTokenByPhone(phone, LangUtils.stringToLang(language))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                progressView?.visibility = View.GONE
                metricsReporter?.reportSMSVerificationOtpSent()
                // The phone extra is the full number with country code sent in the request, so a
                // resend goes to the same number.
                openSMSEnter(result.token, phone.toString())
            }, { error: Throwable ->
                metricsReporter?.reportSMSVerificationFailed("opt_sent_failed/" + error.message)
                errorTextView?.visibility = View.VISIBLE
                progressView?.visibility = View.GONE
                error.printStackTrace()
            })
    }

    private fun openSMSEnter(token: String, phone: String) {
        val nextIntent = Intent(this, PhoneVerificationActivity::class.java)
        nextIntent.putExtra(PhoneVerificationActivity.PHONE_VERIFICATION_TOKEN_PARAM, token)
        nextIntent.putExtra(PhoneVerificationActivity.PHONE_VERIFICATION_PHONE_PARAM, phone)
        // Finishing first drops this screen from the back stack, so PhoneVerificationActivity's
        // back handler has to start it again.
        finish()
        startActivity(nextIntent)
    }
}
