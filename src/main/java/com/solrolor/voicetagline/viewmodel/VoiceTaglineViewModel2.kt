/*
 * Drives a screen where the user records, plays back, uploads and deletes a voice tagline for one
 * userId. Four inputs (a feature flag observable, the loaded tagline, the microphone permission
 * and the media status) are combined into one VoiceTaglineState. Each new state is mapped to a
 * VoiceTaglineViewState and published through viewState, while one-off messages such as errors,
 * progress and close go through uiEvent. User actions arrive through onInteractionEvent and start
 * recorder or manager calls. A finished recording is uploaded and then reloaded, and the reloaded
 * tagline flows back through the processor into the combined state.
 */
package com.solrolor.voicetagline.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.SchedulerProvider
import com.solrolor.live.SingleLiveEvent
import com.solrolor.voicetagline.Constants
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.VoiceTaglineManager
import com.solrolor.voicetagline.VoiceTaglineReporter
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper
import com.solrolor.voicetagline.model.MediaStatus
import com.solrolor.voicetagline.model.VoiceTagline
import com.solrolor.voicetagline.model.VoiceTaglineInteractionEvent
import com.solrolor.voicetagline.model.VoiceTaglineState
import com.solrolor.voicetagline.model.VoiceTaglineUiEvent
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import com.solrolor.voicetagline.permission.VoiceTaglinePermission
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Also a LifecycleObserver, so checkPermissions runs only if this instance is registered on a
 * lifecycle.
 */
class VoiceTaglineViewModel2 (private val voiceTaglineFeatureEnabled: VoiceTaglineFeatureEnabled,
                             private val voiceTaglineReporter: VoiceTaglineReporter,
                             private val voiceTaglineManager: VoiceTaglineManager,
                             private val voiceTaglinePermission: VoiceTaglinePermission,
                             private val voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
                             private val voiceTaglineViewStateMapper: VoiceTaglineViewStateMapper,
                             private val schedulerProvider: SchedulerProvider) : ViewModel(), LifecycleObserver {
    val viewState = MutableLiveData<VoiceTaglineViewState>()
    val uiEvent = SingleLiveEvent<VoiceTaglineUiEvent>()
    /**
     * Last combined state. The combiner copies from it, and actions read userId and voiceTagline
     * from it.
     */
    private var state: VoiceTaglineState
    private val disposables = CompositeDisposable()
    /**
     * Behavior processors replay their latest value, so combineLatest gets a value from each as
     * soon as that input has been pushed once.
     */
    private val voiceTaglineProcessor = BehaviorProcessor.create<VoiceTagline>()
    private val permissionProcessor = BehaviorProcessor.create<Boolean>()
    private val mediaStatusProcessor = BehaviorProcessor.create<MediaStatus>()
    /**
     * One handle per long-running operation, so starting an operation again first disposes the
     * previous run.
     */
    private var recordDisposable: Disposable? = null
    private var playDisposable: Disposable? = null
    private var uploadDisposable: Disposable? = null
    private var playTimerDisposable: Disposable? = null

    /**
     * state must be assigned before observeState, because the combiner copies it. The NONE status
     * is pushed before subscribing and is replayed by the processor.
     */
    init {
        state = getDefaultState()
        pushMediaStatus(MediaStatus.NONE)
        pushState(state)
        observeState()
    }

    override fun onCleared() {
        disposables.clear()
        // Disposing an active recording runs its doFinally, which starts an upload.
        // uploadDisposable is disposed after it, so that upload is cancelled too.
        recordDisposable.dispose()
        playDisposable.dispose()
        uploadDisposable.dispose()
        playTimerDisposable.dispose()
        voiceTaglineAudioRecorder.release()
        super.onCleared()
    }

    /**
     * Runs on every resume and re-reads the permission. distinctUntilChanged in stateObservable
     * drops values that did not change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkPermissions() {
        permissionProcessor.onNext(voiceTaglinePermission.isPermissionGranted)
    }

    private fun pushMediaStatus(mediaStatus: MediaStatus) {
        mediaStatusProcessor.onNext(mediaStatus)
    }

    /**
     * Null-tolerant dispose that skips handles that were never set or are already disposed.
     */
    private fun Disposable?.dispose() {
        this?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun pushVoiceTagline(voiceTagline: VoiceTagline) {
        Timber.e("gei, VoiceTagline, pushVT; %s", voiceTagline)
        voiceTaglineProcessor.onNext(voiceTagline)
    }

    /**
     * Compares by equality with the stored state. An equal state produces no new view state, which
     * keeps LiveData from re-emitting the same screen.
     */
    private fun pushState(state: VoiceTaglineState) {
        if(this.state == state) {
            return
        }
        this.state = state
        pushViewState(voiceTaglineViewStateMapper.map(this.state))
    }

    private fun pushViewState(voiceTaglineViewState: VoiceTaglineViewState) {
        Timber.e("gei, VoiceTagline, pushViewState; %s", voiceTaglineViewState)
        viewState.value = voiceTaglineViewState
    }

    /**
     * Publishes the default view state without changing the stored state. The next combined state
     * that differs from the stored one replaces it.
     */
    fun  resetViewState() {
        pushViewState(voiceTaglineViewStateMapper.map(getDefaultState()))
    }

    private fun pushUiEvent(uiEvent: VoiceTaglineUiEvent) {
        this.uiEvent.value = uiEvent
    }

    /**
     * combineLatest emits nothing until all four inputs have emitted once. After that, any change
     * rebuilds the state. For example, permission going from false to true yields a copy with
     * microphonePermissionGranted = true, and the other fields are kept from the latest values.
     * userId is always taken from the tagline.
     */
    private fun stateObservable(): Observable<VoiceTaglineState> {
        return Observable.combineLatest(voiceTaglineFeatureEnabled
            .isEnabled()
            .distinctUntilChanged()
            .doOnNext { Timber.e("gei, VoiceTagline, obs config; %s", it) }
            .doOnError { Timber.e("gei, VoiceTagline, obs config; errror %s", it) },
            voiceTaglineProcessor.toObservable()
                .distinctUntilChanged()
                .doOnNext { Timber.e("gei, VoiceTagline, obs processor; %s", it) }
                .doOnError { Timber.e("gei, VoiceTagline, obs processor; errror %s",  it) },
            permissionProcessor.toObservable()
                .distinctUntilChanged()
                .doOnError { Timber.e("gei, VoiceTagline, obs permiss onError: %s", it) }
                .doOnNext { Timber.e("gei, VoiceTagline, obs peremriss onSuccess: %s", it) },
            mediaStatusProcessor.toObservable()
                .distinctUntilChanged()
                .doOnError { Timber.e("gei, VoiceTagline, obs media onError: %s", it) }
                .doOnNext { Timber.e("gei, VoiceTagline, obs media onSuccess: %s", it) },
            Function4<Boolean, VoiceTagline, Boolean, MediaStatus, VoiceTaglineState> { voiceTaglineFeatureEnabled, voiceTagline, isPermissionGranted, mediaStatus ->
                state.copy(userId = voiceTagline.userId,
                    enabled = voiceTaglineFeatureEnabled,
                    microphonePermissionGranted = isPermissionGranted,
                    mediaStatus = mediaStatus,
                    voiceTagline = voiceTagline)
            })
    }


    /**
     * The state is deduplicated, then pushed on the main thread. subscribeOn makes the source
     * subscription happen on the io scheduler.
     */
    private fun observeState() {
        disposables.add(stateObservable()
            .distinctUntilChanged()
            .doOnNext { Timber.e("gei, VoiceTagline, obs STATE; %s", it)}
            .doOnError { Timber.e("gei, VoiceTagline, obs STATE; errror %s", it) }
            .observeOn(schedulerProvider.main())
            .doOnNext { pushState(it) }
            .subscribeOn(schedulerProvider.io())
            .subscribe())
    }

    /**
     * userId is stored at once so that actions started before the load finishes use it. On
     * success, the tagline goes into the processor. doFinally resets the status to NONE after
     * success, error or dispose. On error, a ShowError event is sent with the message or an empty
     * string.
     */
    fun loadVoiceTagline(userId: String) {
        state = state.copy(userId = userId)
        disposables.add(voiceTaglineManager.loadVoiceTaglineForUser(userId)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnError { pushUiEvent(VoiceTaglineUiEvent.ShowError("Error downloading", it.message ?: ""))}
            .doOnSubscribe{ Timber.e("gei, VoiceTagline, load onSubscribe")}
            .doOnError { Timber.e("gei, VoiceTagline, load onError: %s", it)}
            .doOnSuccess { Timber.d("gei, VoiceTagline, load onSuccess: %s", it)}
            .doOnSuccess { pushVoiceTagline(it) }
            .doFinally { pushMediaStatus(MediaStatus.NONE) }
            .subscribe())
    }


    /**
     * SkipClick and DoneClick both close the screen.
     */
    fun onInteractionEvent(interactionEvent: VoiceTaglineInteractionEvent) {
        Timber.e("gei, VoiceTagline intteeractoin: %s", interactionEvent)
        when(interactionEvent) {
            is VoiceTaglineInteractionEvent.DisabledClick -> requestPermissions()
            is VoiceTaglineInteractionEvent.RecordStart -> recordStart()
            is VoiceTaglineInteractionEvent.RecordStop -> recordStop()
            is VoiceTaglineInteractionEvent.PlayClick -> audioPlay()
            is VoiceTaglineInteractionEvent.StopClick -> audioStop()
            is VoiceTaglineInteractionEvent.DeleteAndRecordAgainClick -> deleteAndRecordAgain()
            is VoiceTaglineInteractionEvent.SkipClick,
            is VoiceTaglineInteractionEvent.DoneClick -> closeScreen()
        }
    }

    /**
     * After the request completes, the permission is read again. If it is still denied and a
     * rationale may be shown, the dialog is opened. The permission processor is not fed here; it
     * gets the new value on the next checkPermissions call.
     */
    private fun requestPermissions() {
        disposables.add(voiceTaglinePermission.requestPermission()
            .doOnSuccess { success ->
                val isGranted = voiceTaglinePermission.isPermissionGranted
                if (!isGranted && voiceTaglinePermission.shouldShowRequestPermissionDialog()) {
                    voiceTaglinePermission.showPermissionDialog()
                }
            }.subscribe())
    }

    /**
     * doOnSubscribe reports the cancel and shows LOADING. doFinally runs whether the delete
     * succeeds or fails, and pushes a tagline built from only the userId, then sets NONE.
     */
    private fun deleteAndRecordAgain() {
        disposables.add(voiceTaglineManager.delete(state.userId)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                voiceTaglineReporter.reportVoiceTaglineCancel(state.userId)
                pushMediaStatus(MediaStatus.LOADING)
            }
            .doFinally {
                pushVoiceTagline(VoiceTagline(state.userId),)
                pushMediaStatus(MediaStatus.NONE)
            }
            .subscribe())
    }

    /**
     * Disposes any earlier recording first, which runs its doFinally and so uploads that earlier
     * file. Each progress value is cast to Int for UpdateProgress. doFinally uploads the recorded
     * file when the recording completes, fails or is disposed by recordStop.
     */
    private fun recordStart() {
        Timber.e("gei, VoiceTagline record Start")
        recordDisposable.dispose()
        recordDisposable = voiceTaglineAudioRecorder.record()
            .doOnSubscribe { Timber.e("gei, VoiceTagline recording subsccirbe")}
            .doOnNext { Timber.e("gei, VoiceTagline recording nextt: %s", it) }
            .doOnError { Timber.e("gei, VoiceTagline recording error: %s", it)}
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { pushMediaStatus(MediaStatus.RECORDING) }
            .doOnNext { pushUiEvent(VoiceTaglineUiEvent.UpdateProgress(it.toInt()))}
            .doFinally { upload(voiceTaglineAudioRecorder.getVoiceTaglineFileRecorded()) }
            .subscribe()

    }

    /**
     * Disposing the recording triggers its doFinally, which starts the upload.
     */
    private fun recordStop() {
        recordDisposable.dispose()
    }

    /**
     * LOADING is set on subscribe and stays until the reload's doFinally sets NONE. doFinally
     * reports the upload and reloads the tagline after success, error or dispose.
     */
    private fun upload(file: File) {
        uploadDisposable.dispose()
        uploadDisposable = voiceTaglineManager.upload(VoiceTagline(state.userId, file))
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnError { pushUiEvent(VoiceTaglineUiEvent.ShowError("Error uploading", it.message ?: ""))}
            .doOnSubscribe { pushMediaStatus (MediaStatus.LOADING) }
            .doFinally {
                voiceTaglineReporter.reportVoiceTaglineUploaded()
                loadVoiceTagline(state.userId)
            }.subscribe()
    }

    /**
     * Only plays when the current tagline has a file. Otherwise the previous playback is just
     * disposed. Subscribing starts the progress timer and sets PLAYING. Completion, error or
     * audioStop stops the timer and sets NONE.
     */
    private fun audioPlay() {
        playDisposable.dispose()
        state.voiceTagline.file?.let {
            playDisposable = voiceTaglineAudioRecorder.play(it)
                .doOnSubscribe { voiceTaglineReporter.reportVoiceTaglinePlay(state.userId) }
                .doOnSubscribe { Timber.e("gei, VoiceTagline playing subsccirbe") }
                .doOnComplete { Timber.e("gei, VoiceTagline playing complete") }
                .doOnError { Timber.e("gei, VoiceTagline playing error: %s", it)}
                .observeOn(schedulerProvider.main())
                .doOnSubscribe {
                    startPlayTimer()
                    pushMediaStatus(MediaStatus.PLAYING)
                }
                .doFinally { Timber.e("gei, VoiceTagline playing finally")}
                .doFinally {
                    stopPlayTimer()
                    pushMediaStatus (MediaStatus.NONE)
                }
                .subscribe()
        }
    }

    /**
     * Disposal runs the playback doFinally, which stops the timer and resets the status.
     */
    private fun audioStop() {
        playDisposable.dispose()
    }

    /**
     * Ticks every 20 ms, and tick n reports n*20 as progress. For example, tick 50 reports 1000.
     * take caps the number of ticks at Constants.MAX_RECORDING_TIME_IN_MILLIS.
     */
    private fun startPlayTimer() {
        playTimerDisposable.dispose()
        playTimerDisposable = Observable.interval(20L, TimeUnit.MILLISECONDS)
            .take(Constants.MAX_RECORDING_TIME_IN_MILLIS)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext {
                Timber.e("gei, VoiceTagline play timeer: %s", it)
                pushUiEvent(VoiceTaglineUiEvent.UpdateProgress(it.toInt() * 20))}
            .subscribe()
    }

    /**
     * Also called from the playback doFinally.
     */
    fun stopPlayTimer() {
        playTimerDisposable.dispose()
    }


    private fun closeScreen() {
        pushUiEvent(VoiceTaglineUiEvent.Close)
    }

    /**
     * Empty userId, feature disabled, no media activity and the permission as currently granted.
     */
    private fun getDefaultState(): VoiceTaglineState {
        return VoiceTaglineState(userId = "", enabled = false,
            microphonePermissionGranted = voiceTaglinePermission.isPermissionGranted,
            mediaStatus = MediaStatus.NONE, voiceTagline = VoiceTagline("", null))
    }
}
