/*
 * Drives a foreground and a background tagline player in a stacked profile view, for one user at a
 * time. bind returns at once for the same user id as the last call. Otherwise it drops the owner's
 * old LiveData observers, resets the view model state, wires both views' play and stop to
 * interaction events, observes state and events for both views, and only then asks the view model
 * to load that user's tagline. A shared isPlaying flag keeps play starts from both views from
 * sending two PlayClick events. Rendering takes each view's length from the audio file, shows the
 * view only for STOP or PLAYING, and runs the animation handler when visibility changes.
 */
package com.solrolor.voicetagline.binder

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.solrolor.utils.AudioUtils
import com.solrolor.view.newswipe.voicetagline.VoiceTaglinePlayerView
import com.solrolor.voicetagline.model.VoiceTaglineInteractionEvent
import com.solrolor.voicetagline.model.VoiceTaglineStatus
import com.solrolor.voicetagline.model.VoiceTaglineUiEvent
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2

class VoiceTaglineProfilesStackViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val voiceTaglineViewModel2: VoiceTaglineViewModel2
) : BaseVoiceTaglineBinder(lifecycleOwner, voiceTaglineViewModel2) {

    /**
     * Last bound user id; bind compares against it to skip rebinding the same user.
     */
    private var previousUserId = ""
    /**
     * Shared by both listeners: a play start from either view is forwarded only if no start has
     * been sent since the last end.
     */
    private var isPlaying = false

    fun bind(
        userId: String,
        foreground: VoiceTaglinePlayerView?,
        background: VoiceTaglinePlayerView?,
        animationHandler: Runnable?
    ) {
        if (userId == previousUserId) {
            return
        }

        previousUserId = userId

        // Clears every observer this owner had on both LiveData, so the observers added below are
        // its only ones.
        voiceTaglineViewModel2.viewState.removeObservers(lifecycleOwner)
        voiceTaglineViewModel2.uiEvent.removeObservers(lifecycleOwner)
        // The reset comes before the observers attach, and LiveData hands a new active observer
        // its current value.
        voiceTaglineViewModel2.resetViewState()

        foreground?.setOnVoiceTaglineListener(object : VoiceTaglinePlayerView.OnVoiceTaglineListener {
            override fun onPlayingStart() {
                if (!isPlaying) {
                    isPlaying = true
                    voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.PlayClick)
                }
            }

            override fun onPlayingEnd() {
                isPlaying = false
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.StopClick)
            }

            override fun onDisabledClick() {

            }
        })

        background?.setOnVoiceTaglineListener(object : VoiceTaglinePlayerView.OnVoiceTaglineListener {
            override fun onPlayingStart() {
                if (!isPlaying) {
                    isPlaying = true
                    voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.PlayClick)
                }
            }

            override fun onPlayingEnd() {
                isPlaying = false
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.StopClick)
            }

            override fun onDisabledClick() {

            }
        })

        voiceTaglineViewModel2.viewState.observe(lifecycleOwner, Observer { voiceTaglineState ->
            if (voiceTaglineState != null) {
                renderViewState(voiceTaglineState, foreground, animationHandler)
                renderViewState(voiceTaglineState, background, animationHandler)
            }
        })

        voiceTaglineViewModel2.uiEvent.observe(lifecycleOwner, Observer { uiEvent ->
            handleUiEvent(uiEvent, foreground)
            handleUiEvent(uiEvent, background)
        })

        // Loading comes last, after both observers are attached.
        voiceTaglineViewModel2.loadVoiceTagline(userId)
    }

    private fun renderViewState(viewState: VoiceTaglineViewState, voiceTaglinePlayerView: VoiceTaglinePlayerView?, animationHandler: Runnable?) {
        // The length comes from the file on disk; if there is no file or no duration, maxProgress
        // stays unchanged.
        viewState.file?.path?.let { filePath ->
            AudioUtils.getAudioDuration(filePath)?.toInt()?.let { audioDuration ->
                if (voiceTaglinePlayerView != null && audioDuration != voiceTaglinePlayerView.maxProgress) {
                    voiceTaglinePlayerView.maxProgress = audioDuration
                }
            }
        }

        val previousVisibility = voiceTaglinePlayerView?.visibility
        val newVisibility = when (viewState.status) {
            VoiceTaglineStatus.STOP, VoiceTaglineStatus.PLAYING -> View.VISIBLE
            else -> View.INVISIBLE
        }

        voiceTaglinePlayerView?.visibility = newVisibility

        // A null view yields a null previous value, so the handler runs on every render in that
        // case.
        if (previousVisibility == null || newVisibility != previousVisibility) {
            animationHandler?.run()
        }

        when (viewState.status) {
            VoiceTaglineStatus.STOP -> voiceTaglinePlayerView?.setStopped()

            VoiceTaglineStatus.PLAYING -> voiceTaglinePlayerView?.setPlaying()

            else -> {
            }
        }
    }

    /**
     * Only progress reaches the view; errors are dropped here.
     */
    private fun handleUiEvent(uiEvent: VoiceTaglineUiEvent, voiceTaglinePlayerView: VoiceTaglinePlayerView?) {
        when (uiEvent) {
            is VoiceTaglineUiEvent.UpdateProgress -> voiceTaglinePlayerView?.setProgress(uiEvent.progress)

            is VoiceTaglineUiEvent.ShowError -> {
            }
            else -> {}
        }
    }
}
