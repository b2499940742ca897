/*
 * Shows a net promoter rating screen and a follow-up feedback screen, both drawn from
 * NPSViewModel's view state. onCreate must inject dependencies before it builds the view model,
 * and only then wire up the views. The view-state LiveData decides which of the two layouts is
 * visible. The number picker and the buttons send the user's actions back to the view model. Its
 * exit, error and submitted events close the screen or show snackbars, and scrolling the picker
 * moves a Lottie animation and blends the background color live.
 */
package com.solrolor.nps

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.data.managers.ClaimManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.databinding.ActivityNpsBinding
import com.solrolor.ext.hide
import com.solrolor.ext.show
import com.solrolor.nps.di.NPSModule
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.sdk.v2.RewardType
import com.solrolor.snackbar.SolrolorSnackbar
import com.solrolor.utils.ShowPopupManager

class NPSActivity : BaseActivity(), Observer<NPSViewModel.ViewState> {
    /**
     * Eleven background colors for scores 0 to 10, built on first use from the nps_color_N
     * resources and indexed directly by score in showRatingScreen.
     */
    private val colors: MutableList<Int> by lazy { npsColors() }
    /**
     * Rating labels indexed by score, so the array needs an entry for every score the view model
     * can hold.
     */
    private val npsTexts: Array<out String> by lazy { resources.getStringArray(R.array.nps_rating_text) }

    private lateinit var binding: ActivityNpsBinding

    lateinit var solrolorSnackbar: SolrolorSnackbar
    lateinit var metricsReporter: MetricsReporter
    lateinit var npsViewModelFactory: NPSViewModelFactory
    lateinit var viewModel: NPSViewModel
    lateinit var claimManager: ClaimManager
    lateinit var profileManager: ProfileManager

    /**
     * Holds the delayed finish posted after a successful submission; onDestroy clears it.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nps)
        // Must run before initViewModel, which reads the injected npsViewModelFactory.
        inject()
        initViewModel()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        metricsReporter.reportNPSScreenOpened()
    }

    override fun onPause() {
        metricsReporter.reportNPSScreenClosed()
        super.onPause()
    }

    private fun inject() {
        Application.getUserComponent()
            .plusNPSComponent(NPSModule(this))
            .inject(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, npsViewModelFactory).get(NPSViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.viewState.observe(this, this)
        viewModel.exit.observe(this) { finish() }
        viewModel.showError.observe(this) { solrolorSnackbar.showNetworkError() }
        // Shows the completion snackbar with the profile's first name, then closes the screen 2000
        // ms later so the message has time to be seen.
        viewModel.submittedNpsScore.observe(this) {
            solrolorSnackbar.showNPSCompleted(profileManager.solrolorProfile.firstName)
            handler.postDelayed({
                finish()
            }, 2000)
        }
    }

    private fun initViews() {
        binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.setScore(newVal)
        }

        // One ARGB animator blending through all 11 colors; it is never started, only scrubbed by
        // setCurrentFraction below.
        val colorAnimation = ValueAnimator.ofArgb(*colors.toIntArray())
        colorAnimation.addUpdateListener { animation ->
            binding.contentLayout.setBackgroundColor(animation.animatedValue as Int)
        }
        // Dividing by 11 turns scroll progress into a fraction, e.g. progress 11 gives 1.0, the
        // last color and the end of the Lottie animation. The same fraction drives both.
        binding.numberPicker.setOnScrollProgressListener { _, progress ->
            binding.lottieAnimationView.progress = progress.toFloat() / 11
            colorAnimation.setCurrentFraction(progress.toFloat() / 11)
        }

        binding.continueButton.setOnClickListener { viewModel.showFeedback() }
        binding.cancelRatingButton.setOnClickListener { viewModel.goBack() }
        binding.cancelFeedbackButton.setOnClickListener { viewModel.goBack() }
        binding.sendFeedbackButton.setOnClickListener {
            // Null, empty or whitespace-only feedback opens a prompt dialog instead of submitting.
            if (binding.feedbackEditText.text.isNullOrBlank()) {
                viewModel.showWriteFeedbackDialog()
            } else {
                viewModel.submitScoreWithFeedback(binding.feedbackEditText.text.toString())
            }
        }
        binding.shareImage.setOnClickListener {
            // The invite popup opens only when a referral reward exists, and its award is passed
            // on as an Int.
            claimManager.getReward(RewardType.REFERRAL)?.let {
                ShowPopupManager.showPopupInvite(
                    this, metricsReporter, it.award.toInt(), Event.EventScreen.HOME.value, true
                )
            }
        }
    }

    private fun npsColors(): MutableList<Int> {
        val colors = ArrayList<Int>()
        for (i in 0..10) {
            // Looks up nps_color_0 through nps_color_10 by name at runtime, so each of those color
            // resources must exist.
            val colorId = resources.getIdentifier("nps_color_$i", "color", packageName)
            colors.add(resources.getColor(colorId))
        }
        return colors
    }

    /**
     * Back presses go to the view model instead of finishing directly, so the view model decides
     * what back does.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed finish so it never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onChanged(viewState: NPSViewModel.ViewState) = renderState(viewState)

    private fun renderState(viewState: NPSViewModel.ViewState) = binding.run {
        progress.show(
            viewState.submissionInProgress
        )
        // Any other screen type leaves both layouts as they are.
        when (viewState.screenType) {
            NPSViewModel.ScreenType.RATING -> showRatingScreen(viewState)
            NPSViewModel.ScreenType.FEEDBACK -> showFeedbackScreen(viewState)
            else -> {
            }
        }
    }

    private fun showRatingScreen(viewState: NPSViewModel.ViewState) = binding.run {
        ratingLayout.show()
        feedbackLayout.hide()
        // Writes the picker only when its value differs, so a state caused by the user's own pick
        // does not set the value again.
        if (numberPicker.value != viewState.score) {
            numberPicker.value = viewState.score
        }
        // score indexes straight into the 11 colors and into the labels, so it must stay within 0
        // to 10.
        contentLayout.setBackgroundColor(colors[viewState.score])
        ratingText.setText(npsTexts.get(viewState.score))
    }

    private fun showFeedbackScreen(viewState: NPSViewModel.ViewState) = binding.run {
        ratingLayout.hide()
        feedbackLayout.show()

        // The share text and share layout appear only for scores in PROMOTER_SCORES.
        val isPromoter = viewState.score in NPSViewModel.PROMOTER_SCORES
        shareDescText.show(isPromoter)
        shareLayout.show(isPromoter)
        setFeedbackDescText(viewState.score)
        // Disabled while a submission is running, so repeated taps cannot send the feedback twice.
        sendFeedbackButton.isEnabled = !viewState.submissionInProgress
    }

    /**
     * The ranges are checked in order, and any score outside all three lists gets the promoter
     * text.
     */
    private fun setFeedbackDescText(score: Int) {
        binding.feedbackDescText.setText(
            when (score) {
                in NPSViewModel.LOW_DETRACTOR_SCORES ->
                    getString(R.string.nps_feedback_detractor_low)
                in NPSViewModel.HIGH_DETRACTOR_SCORES ->
                    getString(R.string.nps_feedback_detractor)
                in NPSViewModel.PASSIVES_SCORES ->
                    getString(R.string.nps_feedback_passive)
                else ->
                    getString(R.string.nps_feedback_promoter)
            }
        )
    }

    companion object {
        /**
         * Only builds the launch Intent; the caller starts it.
         */
        @JvmStatic
        fun startIntent(context: Context) = Intent(context, NPSActivity::class.java)
    }
}
