/*
 * Drives the report-user screen: the user picks a report type, may type extra text, then submits.
 * Each change goes through a private current state, and only real changes are posted to viewState.
 * A submit looks up the reason text for the chosen type, sends the report, and fires a one-shot
 * success or error event. Show and leave metrics for the screen are sent on resume and pause once
 * it observes a lifecycle.
 */
package com.solrolor.reportuser.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.reportuser.ReportType
import com.solrolor.reportuser.usecase.GetReportReasonUseCase
import com.solrolor.reportuser.usecase.ReportUserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReportUserViewModel(
    private val offenderUserId: String,
    private val offenderName: String,
    private val metricsReporter: MetricsReporter,
    private val reportUserUseCase: ReportUserUseCase,
    private val getReportReasonUseCase: GetReportReasonUseCase
) : ViewModel(), LifecycleObserver {

    /**
     * Holds the pending report subscription so onCleared can dispose it and no result is handled
     * after the view model is gone.
     */
    private val disposable = CompositeDisposable()

    /**
     * One-shot signals: exitWithSuccess after a successful response, showReportError after an
     * unsuccessful response or any error.
     */
    val exitWithSuccess = SingleLiveEvent<Any>()
    val showReportError = SingleLiveEvent<Any>()

    val viewState = MutableLiveData<ViewState>()

    /**
     * The state the screen logic reads; viewState only ever receives copies of it, posted by
     * updateViewState.
     */
    private var currentViewState = ViewState("")

    init {
        // If offenderName is empty the new state equals the initial ViewState(""), so nothing is
        // posted and viewState stays unset.
        updateViewState(currentViewState.copy(userName = offenderName))
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun reportShowScreen() {
        metricsReporter.reportShowScreen(Event.EventScreen.REPORT)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun reportLeaveScreen() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.REPORT)
    }

    /**
     * Posts only when the state differs by data-class equality, so choosing SPAM twice in a row
     * posts once.
     */
    private fun updateViewState(state: ViewState) {
        if (this.currentViewState != state) {
            this.currentViewState = state.copy()
            viewState.value = this.currentViewState
        }
    }

    /**
     * True only on the first step, before any report type is chosen; handleBackButton returns the
     * screen to that step.
     */
    fun canExit() = currentViewState.reportType == null

    fun handleBackButton() {
        // Going back from the second step drops both the type and any typed reason, e.g. (Ann,
        // SPAM, "fake") becomes (Ann, null, "") and is posted.
        updateViewState(currentViewState.copy(reportType = null, reason = ""))
    }

    // Only stores the typed text; the view is not re-rendered for it
    fun onUserInfoChanged(userInfo: String) {
        if (currentViewState.reason != userInfo) {
            currentViewState = currentViewState.copy(reason = userInfo)
        }
    }

    fun inappropriatePhotosOnClick() {
        updateViewState(currentViewState.copy(reportType = ReportType.INAPPROPRIATE_PHOTOS))
    }

    fun spamOnClick() {
        updateViewState(currentViewState.copy(reportType = ReportType.SPAM))
    }

    fun otherOnClick() {
        updateViewState(currentViewState.copy(reportType = ReportType.OTHER))
    }

    /**
     * Submits only once a type is chosen; the reason sent is whatever onUserInfoChanged last
     * stored.
     */
    fun reportUserOnClick() {
        currentViewState.reportType?.let { reportType ->
            reportUserForReasons(offenderUserId, reportType, currentViewState.reason)
        } ?: run {
            updateViewState(currentViewState)
        }
    }

    private fun reportUserForReasons(offenderUserId: String, reportType: ReportType, reason: String) {
        // Both the reason lookup and the network call run on io, and results come back on the main
        // thread. Failures, including a non-numeric id thrown inside flatMap, are logged and
        // fire showReportError, as an unsuccessful response does.
        disposable.add(getReportReason(reportType, reason)
            .flatMap {
                reportUser(offenderUserId, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleReportResult(it) },
                {
                    Timber.e(it)
                    reportUserError()
                }
            ))
    }

    /**
     * Reduces the reason use case's result to its reason text, which becomes the reason argument
     * of the report call.
     */
    private fun getReportReason(reportType: ReportType, reason: String) =
        getReportReasonUseCase.execute(reportType, reason)
            .map { it.reason }

    private fun reportUser(offenderUserId: String, reason: String) =
        reportUserUseCase.execute(offenderUserId, reason)

    /**
     * A response that arrives but is not successful is handled the same way as an error.
     */
    private fun handleReportResult(result: ReportUserUseCase.Result) {
        when {
            result.reportOffenceResponse.isSuccessful() -> {
                reportUserSuccess()
            }
            else -> reportUserError()
        }
    }

    private fun reportUserSuccess() = SingleLiveEvent.callNotifyAny(exitWithSuccess)

    private fun reportUserError() = SingleLiveEvent.callNotifyAny(showReportError)

    data class ViewState(
        val userName: String,
        val reportType: ReportType? = null,
        val reason: String = ""
    ) {
        // True while no report type is set, the same test canExit makes on the current state.
        fun showFirstStep() = reportType == null
    }
}
