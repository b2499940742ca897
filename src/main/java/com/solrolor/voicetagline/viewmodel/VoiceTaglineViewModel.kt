/*
 * Holds the state of the voice tagline screen: a current ViewState snapshot, the LiveData that
 * publishes it, two one-shot events for the tooltip and for closing the screen, and six optional
 * RxJava subscriptions. Construction fires the tooltip event. onCleared disposes whichever
 * subscriptions are set, then releases the audio recorder, and only then runs the base cleanup.
 */
package com.solrolor.voicetagline.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.data.managers.ProfileManager
import com.solrolor.live.SingleLiveEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.voicetagline.Constants
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.model.VoiceTagline
import com.solrolor.voicetagline.permission.VoiceTaglinePermission
import com.solrolor.voicetagline.usecase.DeleteVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.GetVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.UploadVoiceTaglineUseCase

import io.reactivex.disposables.Disposable

class VoiceTaglineViewModel(
    private val profileManager: ProfileManager,
    private val metricsReporter: MetricsReporter,
    private val voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
    private val voiceTaglinePermission: VoiceTaglinePermission,
    private val getVoiceTaglineUseCase: GetVoiceTaglineUseCase,
    private val uploadVoiceTaglineUseCase: UploadVoiceTaglineUseCase,
    private val deleteVoiceTaglineUseCase: DeleteVoiceTaglineUseCase
) : ViewModel() {

    /**
     * Each stays null until a subscription is stored, so onCleared must tolerate null, which the
     * nullable-receiver extension below does.
     */
    private var permissionDisposable: Disposable? = null
    private var recordDisposable: Disposable? = null
    private var playDisposable: Disposable? = null
    private var uploadDisposable: Disposable? = null
    private var getDisposable: Disposable? = null
    private var deleteDisposable: Disposable? = null

    /**
     * Starts as an empty screen: status EMPTY, progress 0 of the maximum recording time in
     * milliseconds converted to Int, microphone off.
     */
    private var currentViewState = ViewState()
    private val viewState = MutableLiveData<ViewState>()
    private val showVoiceTaglineTooltipEvent = SingleLiveEvent<Unit>()
    private val closeScreen = SingleLiveEvent<Unit>()

    private var userId = ""

    init {
        // Runs once per ViewModel instance, at construction, before any observer can attach.
        SingleLiveEvent.callNotifyUnit(showVoiceTaglineTooltipEvent)
    }

    override fun onCleared() {
        // The receivers are nullable, so these calls resolve to the private Disposable? extension
        // and not to the member dispose.
        permissionDisposable.dispose()
        recordDisposable.dispose()
        playDisposable.dispose()
        uploadDisposable.dispose()
        getDisposable.dispose()
        deleteDisposable.dispose()

        // The recorder is released after every subscription is disposed and before
        // super.onCleared.
        voiceTaglineAudioRecorder.release()
        super.onCleared()
    }

    // Disposes only a non-null disposable that is not disposed yet
    private fun Disposable?.dispose() {
        // A null receiver returns through the elvis; a non-null one returns only when isDisposed
        // is true, so a live one falls through.
        if (this?.isDisposed ?: return) {
            return
        }

        // Inside the extension a member beats an extension of the same name, so this calls
        // Disposable.dispose and does not recurse.
        this?.dispose()
    }

    data class ViewState(
        private val status: Status = Status.EMPTY,
        private val maxProgress: Int = Constants.MAX_RECORDING_TIME_IN_MILLIS.toInt(),
        private val progress: Int = 0,
        private val renderOnlyProgress: Boolean = false,
        private val microphoneEnabled: Boolean = false,
        private val voiceTagline: VoiceTagline = VoiceTagline("", null)
    )

    enum class Status {
        EMPTY,
        RECORDING,
        STOP,
        PLAYING,
        UPLOADING
    }
}
