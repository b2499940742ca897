/*
 * Connects the signed-in user's own tagline layout to the shared view model in both directions.
 * bind forwards cancel, record, play, stop and disabled clicks as interaction events. It then
 * starts an Rx stream that asks the view model to load the tagline whenever the profile's user id
 * changes, and observes viewState and uiEvent to redraw the layout. One field holds that
 * subscription: each bind disposes the earlier one before subscribing again, and ON_DESTROY
 * disposes it too. A view state picks one of five status handlers, while a ui event either moves
 * progress or shows a toast.
 */
package com.solrolor.voicetagline.binder

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineMeLayout
import com.solrolor.view.newswipe.voicetagline.VoiceTaglineView
import com.solrolor.voicetagline.model.VoiceTaglineInteractionEvent
import com.solrolor.voicetagline.model.VoiceTaglineStatus
import com.solrolor.voicetagline.model.VoiceTaglineUiEvent
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class VoiceTaglineMeBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val voiceTaglineViewModel2: VoiceTaglineViewModel2,
    private val profileManager: ProfileManager,
    private val schedulerProvider: SchedulerProvider
) : BaseVoiceTaglineBinder(lifecycleOwner, voiceTaglineViewModel2) {

    /**
     * Subscription from the latest bind; null until bind first runs.
     */
    private var disposable: Disposable? = null

    init {
        // This runs after the base init, so the same lifecycle has already been given the view
        // model as an observer.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    fun bind(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.setOnClickListener(object : VoiceTaglineMeLayout.OnClickListener {
            override fun onCancelClick() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.DeleteAndRecordAgainClick)
            }
        })

        voiceTaglineMeLayout.voiceTaglineView().setOnVoiceTaglineListener(object : VoiceTaglineView.OnVoiceTaglineListener {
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

            override fun onDisabledClick() {
                voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.DisabledClick)
            }
        })

        // Ends the stream from an earlier bind, so no more than one profile subscription from this
        // binder is live at once.
        dispose()

        // The emitted ids are ignored; the stream's only effect is the doOnNext call into the view
        // model.
        disposable = loadVoiceTagline().subscribe()

        // Null states are skipped, and observation is tied to lifecycleOwner, so updates stop once
        // it is destroyed.
        voiceTaglineViewModel2.viewState.observe(lifecycleOwner, Observer { voiceTaglineState ->
            if (voiceTaglineState != null) {
                renderViewState(voiceTaglineState, voiceTaglineMeLayout)
            }
        })

        voiceTaglineViewModel2.uiEvent.observe(lifecycleOwner, Observer { uiEvent ->
            handleUiEvent(uiEvent, voiceTaglineMeLayout)
        })
    }

    /**
     * Does nothing when there is no subscription or it is already disposed; the field keeps the
     * disposed instance.
     */
    private fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * distinctUntilChanged lets only new ids through, so profile emissions for ids 5, 5, 7 cause
     * two loads. doOnNext sits before observeOn, so the view model's load runs on the emitting
     * thread rather than main; subscribeOn puts the subscription on the io scheduler.
     */
    private fun loadVoiceTagline(): Observable<String> {
        return profileManager.fullUserProfileRx()
            .map { profile -> profile.userId.toString() }
            .distinctUntilChanged()
            .doOnNext { userId -> voiceTaglineViewModel2.loadVoiceTagline(userId) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }

    private fun renderViewState(viewState: VoiceTaglineViewState, voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        Timber.e("gei, VoiceTagline renderMe: %s", viewState)

        // Started before any change, so the visibility and handler updates below animate together.
        TransitionManager.beginDelayedTransition(voiceTaglineMeLayout)

        // DISABLED hides the whole layout and matches no branch of the when below.
        voiceTaglineMeLayout.visibility = if (viewState.status == VoiceTaglineStatus.DISABLED) View.GONE else View.VISIBLE

        // Any other status, DISABLED included, leaves the inner views as they were.
        when (viewState.status) {
            VoiceTaglineStatus.EMPTY -> handleEmpty(voiceTaglineMeLayout)
            VoiceTaglineStatus.RECORDING -> handleRecord(voiceTaglineMeLayout)
            VoiceTaglineStatus.PLAYING -> handlePlay(voiceTaglineMeLayout)
            VoiceTaglineStatus.STOP -> handleStop(voiceTaglineMeLayout)
            VoiceTaglineStatus.LOADING -> handleLoading(voiceTaglineMeLayout)
            else -> {
            }
        }

        // The layout is written only when the value differs, so equal values do not reach its
        // setter.
        if (viewState.maxProgress != voiceTaglineMeLayout.maxProgress) {
            voiceTaglineMeLayout.maxProgress = viewState.maxProgress
        }

        // The message is shown only for EMPTY and is evaluated after the status handler has run.
        voiceTaglineMeLayout.showMessage(viewState.status == VoiceTaglineStatus.EMPTY)

        // This runs after the status handler, so a missing permission overrides whatever view
        // state that handler set.
        if (viewState.microphonePermissionMissing) {
            voiceTaglineMeLayout.voiceTaglineView().setDisabled()
        }
    }

    /**
     * Progress goes to the layout and errors become a toast through the base class; other events
     * are ignored.
     */
    private fun handleUiEvent(uiEvent: VoiceTaglineUiEvent, voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        when (uiEvent) {
            is VoiceTaglineUiEvent.UpdateProgress -> updateProgress(uiEvent.progress, voiceTaglineMeLayout)

            is VoiceTaglineUiEvent.ShowError -> showError(voiceTaglineMeLayout.context, uiEvent.message, uiEvent.qaMessage)
            else -> {}
        }
    }

    private fun updateProgress(progress: Int, voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        Timber.e("gei, VoiceTagline progress: %s", progress)
        voiceTaglineMeLayout.setProgress(progress)
    }

    /**
     * Clears progress and returns the view to its start state with the empty text, hiding the
     * action.
     */
    private fun handleEmpty(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.resetProgress()
        voiceTaglineMeLayout.voiceTaglineView().setStart()
        voiceTaglineMeLayout.showEmptyText()
        voiceTaglineMeLayout.showAction(false)
    }

    /**
     * Recording and loading hide the action, while playing and stop show it; every state except
     * EMPTY hides the empty text.
     */
    private fun handleRecord(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.showAction(false)
        voiceTaglineMeLayout.hideEmptyText()
        voiceTaglineMeLayout.voiceTaglineView().setRecording()
    }

    private fun handlePlay(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.showAction(true)
        voiceTaglineMeLayout.hideEmptyText()
        voiceTaglineMeLayout.voiceTaglineView().setPlaying()
    }

    /**
     * Unlike playing, stop also resets progress, and it does so after switching the view to
     * stopped.
     */
    private fun handleStop(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.showAction(true)
        voiceTaglineMeLayout.hideEmptyText()
        voiceTaglineMeLayout.voiceTaglineView().setStopped()
        voiceTaglineMeLayout.resetProgress()
    }

    private fun handleLoading(voiceTaglineMeLayout: VoiceTaglineMeLayout) {
        voiceTaglineMeLayout.showAction(false)
        voiceTaglineMeLayout.hideEmptyText()
        voiceTaglineMeLayout.voiceTaglineView().setLoading()
    }
}
