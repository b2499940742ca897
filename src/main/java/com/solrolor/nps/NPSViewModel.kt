/*
 * Drives an NPS rating screen. It holds a ViewState (screen, score and an in-progress flag),
 * publishes every change through viewState, and sends the chosen score with optional feedback to
 * the backend over Rx. Callers set the score and move between the RATING and FEEDBACK screens,
 * then submit either directly or through the write-feedback dialog, whose negative choice submits
 * with null feedback. One-off outcomes (exit, error, success) go out as single events, and pending
 * requests are dropped when the observed lifecycle reaches ON_DESTROY.
 */
package com.solrolor.nps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.live.SingleLiveEvent
import com.solrolor.live.SingleLiveEvent.Companion.callNotifyAny
import com.solrolor.report.MetricsReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NPSViewModel(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val npsTutorialHandler: NPSTutorialHandler,
    private val metricsReporter: MetricsReporter,
    private val writeFeedbackDialogCreator: WriteFeedbackDialogCreator
) : ViewModel(),
    LifecycleObserver {

    val viewState = MutableLiveData<ViewState>()
    /**
     * Starts on the rating screen with a score of 7 and no request pending; init publishes it so
     * observers get a value at once.
     */
    private var currentState = ViewState(ScreenType.RATING, 7, false)

    val exit = SingleLiveEvent<Any>()
    val showError = SingleLiveEvent<Any>()
    val submittedNpsScore = SingleLiveEvent<Any>()

    private val disposables = CompositeDisposable()

    init {
        updateViewState(currentState)
    }

    fun setScore(score: Int) {
        updateViewState(currentState.copy(score = score))
    }

    fun showFeedback() {
        updateViewState(currentState.copy(screenType = ScreenType.FEEDBACK))
    }

    /**
     * The score is read when this is called. The callbacks below copy currentState as it is when
     * they run, so score or screen changes made while the request is in flight are kept.
     */
    fun submitScoreWithFeedback(feedback: String?) {
        disposables.add(
            thriftConnector.submitNPSFeedback(profileManager.token, currentState.score.toShort(), feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on subscription, so the in-progress flag is set before the request
                    // starts.
                    updateViewState(currentState.copy(submissionInProgress = true))
                }
                .subscribe(
                    {
                        // On success the NPS tutorial is turned off before the flag is cleared and
                        // success is signalled.
                        npsTutorialHandler.turnOffTutorial()
                        updateViewState(currentState.copy(submissionInProgress = false))
                        submittedNpsScore.callNotifyAny()
                    },
                    {
                        updateViewState(currentState.copy(submissionInProgress = false))
                        showError.callNotifyAny()
                    }
                )
        )
    }

    fun showWriteFeedbackDialog() {
        metricsReporter.reportWriteFeedbackNpsDialogShownEvent()
        // Only the negative choice submits, with null feedback; the positive choice records a
        // metric and does nothing else here.
        writeFeedbackDialogCreator.show(
            positiveAction = {
                metricsReporter.reportWriteFeedbackNpsDialogNowEvent()
            },
            negativeAction = {
                submitScoreWithFeedback(null)
                metricsReporter.reportWriteFeedbackNpsDialogLaterEvent()
            }
        )
    }

    fun goBack() {
        // Going back from FEEDBACK returns to RATING and keeps the score; from RATING it signals
        // exit.
        if (currentState.screenType == ScreenType.FEEDBACK) {
            updateViewState(currentState.copy(screenType = ScreenType.RATING))
        } else {
            exit.callNotifyAny()
        }
    }

    private fun updateViewState(newState: ViewState) {
        // Every state change passes through here, so viewState and currentState always match.
        // LiveData.setValue must run on the main thread.
        viewState.value = newState
        currentState = newState
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // clear() disposes pending requests but leaves the container usable for later submissions.
        disposables.clear()
    }

    data class ViewState(
        val screenType: ScreenType,
        val score: Int,
        val submissionInProgress: Boolean
    )

    enum class ScreenType {
        RATING, FEEDBACK
    }

    companion object {
        val LOW_DETRACTOR_SCORES = 0..3
        val HIGH_DETRACTOR_SCORES = 4..6
        val PASSIVES_SCORES = 7..8
        val PROMOTER_SCORES = 9..10
    }
}
