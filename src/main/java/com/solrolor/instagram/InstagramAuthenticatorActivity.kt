/*
 * Hosts the Instagram sign-in fragment and returns the outcome to the caller. The activity and the
 * fragment share one view model scoped to the activity. onCreate gets that view model, subscribes
 * to its dismiss event, and then places the fragment in the container. When dismiss fires, the
 * success flag goes into a result intent and the activity finishes.
 */
package com.solrolor.instagram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solrolor.R

class InstagramAuthenticatorActivity : AppCompatActivity() {

    private lateinit var viewModel: InstagramAuthenticatorViewModel

    private val CONTAINER_ID = R.id.container

    object RESULT {
        /**
         * Returns false when the extra is missing, and otherwise returns the stored flag. The
         * result code alone does not show success.
         */
        fun isSuccess(intent: Intent) = intent.hasExtra(EXTRA.SUCCESS) && intent.getBooleanExtra(EXTRA.SUCCESS, false)
    }

    companion object {
        val REQUEST_CODE = 3144

        fun startIntent(context: Context) = Intent(context, InstagramAuthenticatorActivity::class.java)

        private fun resultIntent(success: Boolean) = Intent().apply {
            putExtra(EXTRA.SUCCESS, success)
        }
    }

    private object EXTRA {
        val SUCCESS = "extra_success"
        private val ERROR_MESSAGE = "extra_error_message"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_authenticator)
        // The view model must exist before observeEvents subscribes to it.
        initViewModel()
        observeEvents()
        initUI()
    }

    private fun initUI() {
        supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, InstagramAuthenticatorFragment.newInstance(), InstagramAuthenticatorFragment.TAG)
                .commit()
    }

    private fun initViewModel() {
        // The scope is the activity, so the fragment's ViewModelProviders.of(activity!!) call gets
        // this same instance and its dismiss event reaches this observer.
        viewModel = ViewModelProviders.of(this).get(InstagramAuthenticatorViewModel::class.java)
    }

    private fun observeEvents() {
        viewModel.dismiss.observe(this, Observer {
            dismiss(it)
        })
    }

    private fun dismiss(authenticationResult: InstagramAuthenticatorViewModel.AuthenticationResult) {
        // RESULT_OK is set for both success and failure, so callers must read the flag with
        // RESULT.isSuccess.
        setResult(Activity.RESULT_OK, resultIntent(authenticationResult.success))
        finish()
    }
}
