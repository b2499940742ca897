/*
 * Connects a voice tagline recording layout and its inner recording view to a
 * VoiceTaglineViewModel2. Taps and recording or playback callbacks go to the view model as
 * interaction events, and the states it publishes are rendered back onto the widgets. The public
 * bind wires the layout's buttons and then calls the private bind. The private bind wires the
 * inner view, observes state and UI events for it, and asks the view model to load the user's
 * tagline. Only after that does the public bind add a second state observer that drives the layout
 * and forwards each state to the caller.
 */
package com.solrolor.voicetagline.binder

import androidx.lifecycle.LifecycleOwner

import com.solrolor.view.newswipe.voicetagline.VoiceTaglineLayout
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineView
import com.solrolor.voicetagline.model.VoiceTaglineInteractionEvent
import com.solrolor.voicetagline.model.VoiceTaglineStatus
import com.solrolor.voicetagline.model.VoiceTaglineUiEvent
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2

import timber.log.Timber

/**
 * The lifecycle owner is kept privately for registering observers and is also handed to the base
 * binder with the same view model.
 */
class VoiceTaglineRegisterBinder(
    private val lifecycleOwner: LifecycleOwner,
    val voiceTaglineViewModel2: VoiceTaglineViewModel2
) : BaseVoiceTaglineBinder(lifecycleOwner, voiceTaglineViewModel2) {

    fun bind(
        voiceTaglineLayout: VoiceTaglineLayout,
        userId: String,
        viewState: (VoiceTaglineViewState) -> Unit,
        uiEvent: (VoiceTaglineUiEvent) -> Unit
    ) {
        voiceTaglineLayout.setOnClickListener(object : VoiceTaglineLayout.OnClickListener {
            override fun onDoneClick() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.DoneClick)
            }

            override fun onRecordAgainClick() {
                // Record again is sent as DeleteAndRecordAgainClick, not as a plain record start.
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.DeleteAndRecordAgainClick)
            }
        })

        bind(voiceTaglineLayout.voiceTaglineView(), userId, uiEvent)

        // Only this layout observer carries the caller's viewState callback, so states reach the
        // caller once per emission rather than once per observer.
        viewState(voiceTaglineLayout = voiceTaglineLayout, viewState = viewState)
    }

    private fun bind(view: VoiceTaglineView, userId: String, uiEvent: (VoiceTaglineUiEvent) -> Unit) {
        Timber.e("ravo, VoiceTagline bind taglineView")

        // Playback start and end map to PlayClick and StopClick, and recording end maps to
        // RecordStop.
        view.setOnVoiceTaglineListener(object : VoiceTaglineView.OnVoiceTaglineListener {
            override fun onDisabledClick() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.DisabledClick)
            }

            override fun onRecordingStart() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.RecordStart)
            }

            override fun onRecordingEnd() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.RecordStop)
            }

            override fun onPlayingStart() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.PlayClick)
            }

            override fun onPlayingEnd() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.StopClick)
            }
        })

        viewState(voiceTaglineView = view)

        uiEvent(view, uiEvent)

        // The load is requested only after the view's state and event observers are attached.
        voiceTaglineViewModel2.loadVoiceTagline(userId)
    }

    // Renders the view when one is given, otherwise the layout, then forwards the state.
    private fun viewState(
        voiceTaglineLayout: VoiceTaglineLayout? = null,
        voiceTaglineView: VoiceTaglineView? = null,
        viewState: ((VoiceTaglineViewState) -> Unit)? = null
    ) {
        voiceTaglineViewModel2.viewState.observe(lifecycleOwner) { state ->
            if (state == null) {
                return@observe
            }

            if (voiceTaglineView != null) {
                renderStateView(state, voiceTaglineView)
            } else {
                // Reached only when no view was given, so that call must pass a layout or the !!
                // throws.
                renderStateLayout(state, voiceTaglineLayout!!)
            }

            viewState?.invoke(state)
        }
    }

    private fun uiEvent(view: VoiceTaglineView, uiEvent: (VoiceTaglineUiEvent) -> Unit) {
        voiceTaglineViewModel2.uiEvent.observe(lifecycleOwner) { event ->
            handleUiEvent(event, view)

            uiEvent(event)
        }
    }

    /**
     * EMPTY shows the empty text and hides the actions; LOADING, STOP and PLAYING hide the text
     * and show the actions; RECORDING hides both. Any other status leaves the layout as it was.
     */
    private fun renderStateLayout(state: VoiceTaglineViewState, voiceTaglineLayout: VoiceTaglineLayout) {
        when (state.status) {
            VoiceTaglineStatus.EMPTY -> {
                voiceTaglineLayout.showEmptyTextView(true)
                voiceTaglineLayout.showActions(false)
            }
            VoiceTaglineStatus.LOADING, VoiceTaglineStatus.STOP, VoiceTaglineStatus.PLAYING ->  {
                voiceTaglineLayout.showEmptyTextView(false)
                voiceTaglineLayout.showActions(true)
            }
            VoiceTaglineStatus.RECORDING -> {
                voiceTaglineLayout.showEmptyTextView(false)
                voiceTaglineLayout.showActions(false)
            }
            else -> {}
        }
    }

    private fun renderStateView(state: VoiceTaglineViewState, view: VoiceTaglineView) {
        Timber.e("ravo, VoiceTagline register state: %s", state)

        // The view's setter runs only when the maximum actually changed.
        if (state.maxProgress != view.maxProgress) {
            view.maxProgress = state.maxProgress
        }

        when (state.status) {
            VoiceTaglineStatus.EMPTY -> view.setStart()
            VoiceTaglineStatus.LOADING -> view.setLoading()
            VoiceTaglineStatus.STOP -> view.setStopped()
            VoiceTaglineStatus.PLAYING -> view.setPlaying()
            VoiceTaglineStatus.RECORDING -> view.setRecording()
            else -> {}
        }

        // Checked after the status switch so the disabled look wins; for example, a PLAYING state
        // with the permission missing calls setPlaying and then setDisabled.
        if (state.microphonePermissionMissing) {
            view.setDisabled()
        }
    }

    /**
     * Only progress updates and errors touch the view, but every event, handled or not, is still
     * passed to the caller's callback afterwards.
     */
    private fun handleUiEvent(event: VoiceTaglineUiEvent, view: VoiceTaglineView) {
        when (event) {
            is VoiceTaglineUiEvent.UpdateProgress -> view.setProgress(event.progress)
            is VoiceTaglineUiEvent.ShowError -> showError(view.context, event.message, event.qaMessage)
            else -> {}
        }
    }
}
