/*
 * Turns the navigator's screen stream into view state and one-shot UI events. On creation it
 * subscribes to the navigator's screens, loads the paused flag, then asks the navigator for the
 * empty screen. Each emitted screen either sets the status in ViewState or triggers the pause, the
 * deletion or a close event. Every state change goes through updateViewState, which keeps
 * currentViewState and the LiveData in step.
 */
package com.solrolor.deleteaccount.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator.SCREEN
import com.solrolor.deleteaccount.usecase.DeleteAccountUseCase
import com.solrolor.deleteaccount.usecase.IsProfilePausedUseCase
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase
import com.solrolor.live.SingleLiveEvent
import com.solrolor.live.SingleLiveEvent.Companion.callNotifyUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeleteAccountViewModel(
    private val deleteAccountNavigator: DeleteAccountNavigator,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val pauseAccountUseCase: PauseAccountUseCase,
    private val isProfilePausedUseCase: IsProfilePausedUseCase
) : ViewModel() {

    /**
     * After each update it holds the same object as currentViewState, so observers read status,
     * statusChanged and isPaused from it.
     */
    val viewState = MutableLiveData<ViewState>()
    val closeScreen = SingleLiveEvent<Unit>()
    val showPaused = SingleLiveEvent<Unit>()
    val userPaused = SingleLiveEvent<Unit>()
    val userDeleted = SingleLiveEvent<Unit>()

    private val back = SingleLiveEvent<Unit>()
    private val disposables = CompositeDisposable()
    /**
     * Held apart from disposables and disposed on its own in onCleared, so the screen subscription
     * lasts for the whole ViewModel.
     */
    private var navigatorDisposable: Disposable? = null
    /**
     * Starts at NO_STATUS, so the first EMPTY screen is reported with statusChanged true.
     */
    private var currentViewState = ViewState()

    /**
     * loadNavigation subscribes before navigateToEmpty emits. The navigator replays its latest
     * screen, so EMPTY reaches handleScreen on the main thread in either order.
     */
    init {
        loadNavigation()
        loadPausedStatus()
        deleteAccountNavigator.navigateToEmpty()
    }

    override fun onCleared() {
        // This disposes the paused-status and pause-action subscriptions; the deletion
        // subscription is not among them.
        disposables.clear()
        navigatorDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onCleared()
    }

    private fun loadPausedStatus() {
        val disposable = isProfilePausedUseCase
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext { isPaused ->
                updateViewState(
                    currentViewState.copy(
                        isPaused = isPaused
                    )
                )
            }
            .subscribe({}, {})
        disposables.add(disposable)
    }

    private fun loadNavigation() {
        navigatorDisposable = deleteAccountNavigator
            .screen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext { screen ->
                handleScreen(screen)
            }
            .subscribe()
    }

    /**
     * HIDE_DETAILS and DELETE_DETAILS fall into the else branch and change nothing.
     */
    private fun handleScreen(screen: SCREEN) {
        when (screen) {
            SCREEN.EMPTY -> {
                showEmptyStatus()
            }
            SCREEN.CLOSE -> {
                close()
            }
            SCREEN.HIDE_CATEGORIES -> {
                showHideStatus()
            }
            SCREEN.DELETE_CATEGORIES -> {
                showDeleteStatus()
            }
            SCREEN.ACTION_HIDE -> {
                actionHide()
            }
            SCREEN.ACTION_DELETE -> {
                actionDelete()
            }
            SCREEN.CLOSE_AFTER_HIDE_FEEDBACK -> {
                closeAfterHideFeedback()
            }
            else -> {
            }
        }
    }

    private fun showEmptyStatus() {
        // The statusChanged passed here is overwritten by updateViewState.
        updateViewState(
            currentViewState.copy(
                status = STATUS.EMPTY,
                statusChanged = false
            )
        )
    }

    private fun showHideStatus() {
        updateViewState(currentViewState.copy(status = STATUS.HIDE, statusChanged = false))
    }

    private fun showDeleteStatus() {
        updateViewState(
            currentViewState.copy(
                status = STATUS.DELETE,
                statusChanged = false
            )
        )
    }

    private fun close() {
        closeScreen.callNotifyUnit()
    }

    /**
     * The navigator re-emits the previous screen, which comes back through handleScreen, or emits
     * CLOSE when nothing is left.
     */
    fun goBack() {
        deleteAccountNavigator.navigateBack()
    }

    private fun actionHide() {
        // isPaused stays false until the paused status loads, so a hide before then still calls
        // the pause use case; on error showPaused never fires.
        if (currentViewState.isPaused.not()) {
            disposables.add(pauseAccountUseCase.execute(PauseAccountUseCase.Param.pause())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    showPaused.callNotifyUnit()
                }
                .subscribe({}, {}))
        }
    }

    private fun actionDelete() {
        // doFinally makes userDeleted fire whether deletion completes or fails. It is kept out of
        // disposables, so closing the screen does not stop a deletion half done.
        deleteAccountUseCase
            .execute()
            .doFinally { userDeleted.callNotifyUnit() }
            .subscribe({}, {})
    }

    private fun closeAfterHideFeedback() {
        userPaused.callNotifyUnit()
    }

    /**
     * Example: with current status EMPTY, a new status HIDE gives statusChanged true, and a second
     * HIDE gives false.
     */
    private fun updateViewState(newState: ViewState) {
        // statusChanged marks whether the status differs from the previous state
        val updatedState =
            newState.copy(statusChanged = currentViewState.status != newState.status)
        currentViewState = updatedState
        viewState.value = updatedState
    }

    data class ViewState(
        val status: STATUS = STATUS.NO_STATUS,
        val statusChanged: Boolean = false,
        val isPaused: Boolean = false
    )

    enum class STATUS {
        NO_STATUS,
        EMPTY,
        HIDE,
        DELETE
    }
}
