/*
 * Runs a two-step screen for reporting a user. The offender id and name come in as intent extras
 * and build a DI subcomponent, which supplies the ViewModel factory. Clicks and edits to the info
 * text go to the ViewModel. Its view state redraws the title and the reason text and switches
 * between the step containers, while separate events show an error toast or finish with RESULT_OK.
 * Back is handed to the ViewModel until it allows exit, and then the screen closes with
 * RESULT_CANCELED.
 */
package com.solrolor.reportuser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.databinding.ActivityReportUserBinding
import com.solrolor.reportuser.di.ReportUserModule
import com.solrolor.reportuser.viewmodel.ReportUserViewModel
import com.solrolor.reportuser.viewmodel.ReportUserViewModelFactory
import com.toast.ToastMaker
import javax.inject.Inject

class ReportUserActivity : BaseActivity() {

    private lateinit var binding: ActivityReportUserBinding

    @Inject lateinit var viewModelFactory: ReportUserViewModelFactory

    private object EXTRA {
        val OFFENDER_ID = "offender_id"
        val OFFENDER_NAME = "offender_name"
    }

    /**
     * A missing extra becomes an empty string, so ReportUserModule never receives null.
     */
    private val offenderUserId by lazy { intent.getStringExtra(EXTRA.OFFENDER_ID) ?: "" }
    private val offenderName by lazy { intent.getStringExtra(EXTRA.OFFENDER_NAME) ?: "" }

    /**
     * Lazy so that the factory is injected before the ViewModel is first created.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(ReportUserViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModelFactory is set before any later step touches
        // viewModel.
        inject()

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_user)

        initViewModel()

        initUI()
    }

    override fun onBackPressed() {
        // Back is consumed by the ViewModel until canExit() returns true.
        if (viewModel.canExit().not()) {
            viewModel.handleBackButton()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun inject() {
        doNotInject()
        // The offender id and name go into the module, so the injected factory builds a ViewModel
        // for this offender.
        Application.getUserComponent().plusReportUserComponent(ReportUserModule(offenderUserId, offenderName)).inject(this)
    }

    private fun initUI() {
        binding.inappropriatePhotosButton.setOnClickListener { viewModel.inappropriatePhotosOnClick() }
        binding.abusiveBehaviorButton.setOnClickListener { viewModel.inappropriatePhotosOnClick() }
        binding.spamButton.setOnClickListener { viewModel.spamOnClick() }
        binding.otherButton.setOnClickListener { viewModel.otherOnClick() }

        binding.reportUserButton.setOnClickListener {
            viewModel.reportUserOnClick()
        }

        binding.infoEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the full current text on every change, not just the edited part.
                s?.let { viewModel.onUserInfoChanged(s.toString()) }
            }

        })
    }

    private fun initViewModel() {
        // Registers the ViewModel for this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        // Null states are ignored, so only a non-null ViewState triggers a redraw.
        viewModel.viewState.observe(this, Observer { it?.let { viewState -> renderState(viewState)} })

        viewModel.showReportError.observe(this, Observer { showReportError() })

        viewModel.exitWithSuccess.observe(this, Observer { exitWithSuccess() })
    }

    private fun showReportError() {
        ToastMaker.makeToast(this, getString(R.string.error_report), ToastMaker.DURATION.LONG)
    }

    private fun exitWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun renderState(viewState: ReportUserViewModel.ViewState) {
        binding.titleTextView.text = getString(R.string.report_user_title, viewState.userName)
        binding.reportUserButton.setText(getString(R.string.report_user_title, viewState.userName))

        // Without this guard, setText would fire onTextChanged again and send the same text back
        // to the ViewModel, and it would also reset the cursor on every redraw.
        if (binding.infoEditText.text.toString() != viewState.reason) {
            binding.infoEditText.setText(viewState.reason)
        }

        // The state decides which container is shown; the other is hidden.
        if (viewState.showFirstStep()) {
            showFirstStep()
        } else {
            showSecondStep()
        }
    }

    private fun showFirstStep() {
        // Animates the visibility changes below within buttonsContainer; a property is written
        // only when its value actually changes.
        TransitionManager.beginDelayedTransition(binding.buttonsContainer)
        if (binding.containerSecondStep.visibility == View.VISIBLE) {
            binding.containerSecondStep.visibility = View.GONE
        }
        if (binding.containerFirstStep.visibility != View.VISIBLE) {
            binding.containerFirstStep.visibility = View.VISIBLE
        }
    }

    private fun showSecondStep() {
        TransitionManager.beginDelayedTransition(binding.buttonsContainer)
        if (binding.containerFirstStep.visibility == View.VISIBLE) {
            binding.containerFirstStep.visibility = View.GONE
        }
        if (binding.containerSecondStep.visibility != View.VISIBLE) {
            binding.containerSecondStep.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Builds the intent that carries the two extras read lazily by this activity.
         */
        fun startIntent(context: Context, offenderUserId: String, offenderName: String): Intent {
            with(Intent(context, ReportUserActivity::class.java)) {
                putExtra(EXTRA.OFFENDER_ID, offenderUserId)
                putExtra(EXTRA.OFFENDER_NAME, offenderName)
                return this
            }
        }
    }
}
