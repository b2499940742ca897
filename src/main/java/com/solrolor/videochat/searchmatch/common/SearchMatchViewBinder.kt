/*
 * Connects the search-match fragment layout to the view model and draws each view state. bind
 * wires each button to a single Interaction sent to the view model. render then shows exactly one
 * of the loading, no-match and match layouts, reports the screen and keeps the window awake only
 * while loading. release is meant for when the view goes away, so the keep-screen-on flag and the
 * leave report are not left pending.
 */
package com.solrolor.videochat.searchmatch.common

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentVideoChatSearchMatchBinding
import com.solrolor.videochat.searchmatch.SearchMatch.Constant
import com.solrolor.videochat.searchmatch.SearchMatch.Interaction
import com.solrolor.videochat.searchmatch.SearchMatch.ViewState
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel
import timber.log.Timber

class SearchMatchViewBinder(
    private val searchMatchFragment: SearchMatchFragment,
    private val viewModel: SearchMatchViewModel,
    private val searchMatchReporter: SearchMatchReporter
) : SolrolorArchitecture.Impl.ViewBinder<FragmentVideoChatSearchMatchBinding, ViewState>() {

    public override fun bind(view: FragmentVideoChatSearchMatchBinding) {
        with(view) {
            backButton.setOnClickListener { viewModel.interaction(Interaction.BackClick) }
            genderText.setOnClickListener { viewModel.interaction(Interaction.GenderClick) }
            regionText.setOnClickListener { viewModel.interaction(Interaction.RegionClick) }
            tryAgain.setOnClickListener { viewModel.interaction(Interaction.TryAgainClick) }
            start.setOnClickListener { viewModel.interaction(Interaction.StartClick) }
            skip.setOnClickListener { viewModel.interaction(Interaction.SkipClick) }
        }
    }

    public override fun render(view: FragmentVideoChatSearchMatchBinding, viewState: ViewState) {
        Timber.e("dev, videoChat state searchMatch: %s", viewState)
        when (viewState) {
            is ViewState.Loading -> renderLoading(view)
            is ViewState.NoMatch -> renderNoMatch(view)
            is ViewState.ShowMatch -> renderShowMatch(view, viewState)
        }
        // Runs after the layouts switch, on every render; the reporter itself drops repeats of the
        // same screen.
        searchMatchReporter.reportShowScreen(viewState)
        handleLoadingState(viewState)
    }

    fun release() {
        // Clears the flag in case the last rendered state was Loading.
        disableKeepScreenOff()
        searchMatchReporter.reportLeaveScreen()
    }

    private fun renderLoading(binding: FragmentVideoChatSearchMatchBinding) {
        binding.noMatchLayout.show(false)
        binding.matchLayout.show(false)
        binding.loadingAnimationLayout.show(true)
    }

    private fun renderNoMatch(binding: FragmentVideoChatSearchMatchBinding) {
        binding.noMatchLayout.show(true)
        binding.matchLayout.show(false)
        binding.loadingAnimationLayout.show(false)
    }

    private fun renderShowMatch(binding: FragmentVideoChatSearchMatchBinding, match: ViewState.ShowMatch) {
        binding.noMatchLayout.show(false)
        binding.matchLayout.show(true)
        binding.loadingAnimationLayout.show(false)

        binding.matchAvatar.setUrl(match.avatar)
        binding.matchName.text = match.primaryText
        binding.matchInfo.text = match.secondaryText

        // Resetting to 0 first makes each new match restart the bar, which then fills to 100 over
        // the skip timeout; ObjectAnimator finds "progress" by name, so matchProgress needs a
        // float progress setter.
        binding.matchProgress.progress = 0f
        ObjectAnimator.ofFloat(binding.matchProgress, "progress", 100f)
            .setDuration(Constant.SKIP_MATCH_AFTER_INACTIVE_IN_MILLIS)
            .start()
    }

    private fun View.show(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden layouts take no space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun handleLoadingState(viewState: ViewState) {
        // Any non-loading state clears the flag, so the screen may sleep while a match or no-match
        // is shown.
        if (viewState is ViewState.Loading) setKeepScreenOn() else disableKeepScreenOff()
    }

    private fun setKeepScreenOn() {
        // The activity is null once the fragment is detached, and then no flag is changed.
        searchMatchFragment.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun disableKeepScreenOff() {
        searchMatchFragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
