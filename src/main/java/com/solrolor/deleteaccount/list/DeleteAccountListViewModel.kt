/*
 * Runs a two-step flow for hiding or deleting an account, turning navigator screen events and
 * reason lookups into one immutable ViewState published through LiveData. A screen from the
 * navigator stream picks what to load: reason categories for the chosen status, or the types under
 * the category selected in the current list. Each change copies currentViewState and sends it
 * through updateViewState, so later steps rely on the status, list and State left by earlier ones.
 * User callbacks for selection, text input and the CTA either edit that state or, in a types
 * status, report the chosen reason and input before navigating. Subscriptions live in disposables
 * and navigationDisposable and are released in onCleared.
 */
package com.solrolor.deleteaccount.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.deleteaccount.DeleteAccountConfirmDialogCreator
import com.solrolor.deleteaccount.DeleteAccountReporter
import com.solrolor.deleteaccount.Reason
import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator
import com.solrolor.deleteaccount.usecase.GetDeleteAccountReasonUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DeleteAccountListViewModel(
    private val deleteAccountReporter: DeleteAccountReporter,
    private val deleteAccountStringProvider: DeleteAccountStringProvider,
    private val deleteAccountNavigator: DeleteAccountNavigator,
    private val deleteAccountConfirmDialogCreator: DeleteAccountConfirmDialogCreator,
    private val getDeleteAccountReasonUseCase: GetDeleteAccountReasonUseCase
) : ViewModel() {
    private var navigationDisposable: Disposable? = null
    /**
     * Handlers read this copy, not the LiveData value, and updateViewState keeps the two equal.
     */
    private var currentViewState = ViewState()
    val viewState = MutableLiveData<ViewState>()
    private var disposables = CompositeDisposable()

    /**
     * Subscribing here means screens are handled from construction until onCleared.
     */
    init {
        loadNavigation()
    }

    override fun onCleared() {
        disposables.clear()
        navigationDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onCleared()
    }

    /**
     * Setting LiveData.value must happen on the main thread, which is why every caller's stream
     * observes on AndroidSchedulers.mainThread().
     */
    private fun updateViewState(newViewState: ViewState) {
        currentViewState = newViewState
        viewState.value = newViewState
    }

    /**
     * Upstream work runs on io while handleScreen runs on the main thread, so it can touch view
     * state directly.
     */
    private fun loadNavigation() {
        navigationDisposable = deleteAccountNavigator.screen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { screen -> handleScreen(screen) }
                .subscribe()
    }

    /**
     * Both detail screens share one loader, which works out hide or delete from the current
     * status. Other screens are ignored.
     */
    private fun handleScreen(screen: DeleteAccountNavigator.SCREEN) {
        when (screen) {
            DeleteAccountNavigator.SCREEN.DELETE_CATEGORIES -> loadCategoriesForStatus(STATUS.DELETE_CATEGORIES)
            DeleteAccountNavigator.SCREEN.HIDE_CATEGORIES -> loadCategoriesForStatus(STATUS.HIDE_CATEGORIES)
            DeleteAccountNavigator.SCREEN.DELETE_DETAILS,
            DeleteAccountNavigator.SCREEN.HIDE_DETAILS -> loadTypesForCurrentCategory()
            else -> {}
        }
    }

    /**
     * The request passes true and no category. An empty error callback swallows failures, so on
     * error the view state stays as it was.
     */
    private fun loadCategoriesForStatus(status: STATUS) {
        disposables.add(getDeleteAccountReasonUseCase.execute(GetDeleteAccountReasonUseCase.Param(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { result ->
                    updateForCategory(status, result.reasons)
                }
                .subscribe({}, {}))
    }

    /**
     * This needs a selected item in the list, because first throws NoSuchElementException
     * otherwise. If the selected reason has a null category, nothing changes. State is reset to
     * the bare category, which drops any earlier user input.
     */
    private fun loadTypesForCurrentCategory() {
        currentViewState.list.first { it.selected }.reason.category?.let { category ->
            updateViewState(currentViewState.copy(state = State(reason = Reason(category)))
            )
            // OTHER_REASONS makes no request and shows free text input instead of a list.
            if (category == Reason.Category.OTHER_REASONS)
                updateTypesFoprOtherReason()
            else
                loadTypesForCategory(category)
        }
    }

    private fun loadTypesForCategory(category: Reason.Category) {
        disposables.add(getDeleteAccountReasonUseCase.execute(GetDeleteAccountReasonUseCase.Param(false, category))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { result ->
                    updateForType(result.reasons)
                }
                .subscribe({}, {}))
    }

    /**
     * Status maps DELETE_CATEGORIES to DELETE_TYPES and any other status to HIDE_TYPES. For
     * example, HIDE_CATEGORIES becomes HIDE_TYPES with the send-feedback CTA.
     */
    private fun updateTypesFoprOtherReason() {
        currentViewState.status.let {
            updateViewState(currentViewState.copy(
                status = if (it == STATUS.DELETE_CATEGORIES) STATUS.DELETE_TYPES else STATUS.HIDE_TYPES,
                message = "",
                primaryText = deleteAccountStringProvider.textForCategory(Reason.Category.OTHER_REASONS),
                secondaryText = "",
                ctaText = if (it == STATUS.DELETE_CATEGORIES)
                    deleteAccountStringProvider.ctaDeleteMyAccount()
                else
                    deleteAccountStringProvider.ctaSendMyFeedback(),
                list = ArrayList(),
                showUserInput = true
            ))
        }
    }

    /**
     * Both HIDE statuses get the hide title and the rest get the delete title. State() clears the
     * chosen reason and the typed input.
     */
    private fun updateForCategory(status: STATUS, list: List<DeleteAccountReason>) {
        updateViewState(currentViewState.copy(status = status,
            title = if (status == STATUS.HIDE_CATEGORIES || status == STATUS.HIDE_TYPES) deleteAccountStringProvider.titleHide() else deleteAccountStringProvider.titleDelete(),
            message = deleteAccountStringProvider.listHeader(),
            primaryText = "",
            secondaryText = "",
            ctaText = deleteAccountStringProvider.ctaContinue(),
            list = list,
            showUserInput = false,
            state = State()
        ))
    }

    private fun updateForType(list: List<DeleteAccountReason>) {
        // The category comes from the first item only. An empty result throws
        // IndexOutOfBoundsException, and a null category throws through !!.
        val category = list[0].reason.category!!
        currentViewState.status.let {
            updateViewState(currentViewState.copy(
                status = if (it == STATUS.DELETE_CATEGORIES) STATUS.DELETE_TYPES else STATUS.HIDE_TYPES,
                message = "",
                primaryText = deleteAccountStringProvider.textForCategory(category),
                secondaryText = if (category == Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE) deleteAccountStringProvider.listSecondary() else "",
                ctaText = if (it == STATUS.DELETE_CATEGORIES)
                    deleteAccountStringProvider.ctaDeleteMyAccount()
                else
                    deleteAccountStringProvider.ctaSendMyFeedback(),
                list = list,
                showUserInput = category == Reason.Category.OTHER_REASONS
            ))
        }
    }

    /**
     * Unlike delete, hiding reports and navigates without a confirmation dialog.
     */
    private fun hideProfile() {
        reportHide(currentViewState.state.reason, currentViewState.state.userInput)
        deleteAccountNavigator.navigateToCloseAfterHideFeedback()
    }

    private fun reportHide(reason: Reason, userInput: String) {
        // The report is built from State, not from the list item, with an empty second argument.
        deleteAccountReporter.reportPauseAccount(DeleteAccountReason(reason, "", userInput = userInput))
    }

    private fun deleteProfile() {
        reportDelete(currentViewState.state.reason, currentViewState.state.userInput)
        deleteAccountNavigator.navigateToActionDelete()
    }

    private fun reportDelete(reason: Reason, userInput: String) {
        deleteAccountReporter.reportDeleteAccount(DeleteAccountReason(reason, "", userInput = userInput))
    }

    /**
     * Confirming reports and deletes, while the other action closes the whole screen rather than
     * going back.
     */
    private fun requestDeleteProfile() {
        deleteAccountConfirmDialogCreator.show(
            { deleteProfile() },
            { deleteAccountNavigator.closeScreen() }
        )
    }

    fun onBackClick() {
        deleteAccountNavigator.navigateBack()
    }

    fun onCancelClick() {
        deleteAccountNavigator.closeScreen()
    }

    /**
     * In a categories status the CTA only asks the navigator for details. Types load when the
     * screen stream later emits a details screen.
     */
    fun onCTAClick() {
        when (currentViewState.status) {
            STATUS.HIDE_CATEGORIES -> deleteAccountNavigator.navigateToHideDetails()
            STATUS.DELETE_CATEGORIES -> deleteAccountNavigator.navigateToDeleteDetails()
            STATUS.HIDE_TYPES -> hideProfile()
            STATUS.DELETE_TYPES -> requestDeleteProfile()
            STATUS.NO_STATUS -> {}
        }
    }

    fun onReasonSelected(deleteAccountReason: DeleteAccountReason) {
        // Exactly the items whose reason equals the chosen one are marked, so selection stays
        // single. State is replaced, so typed input is lost.
        val list = currentViewState.list.map { reason -> reason.copy(selected = reason.reason == deleteAccountReason.reason) }
        updateViewState(currentViewState.copy(
            list = list,
            state = State(reason = deleteAccountReason.reason)
        ))
    }

    fun onInputChanged(text: String) {
        // An unchanged text makes no emission. Only editable items take the text, and the others
        // keep their own userInput.
        if (currentViewState.state.userInput != text) {
            val list = currentViewState.list.map { reason -> reason.copy(userInput = if (reason.isEditable) text else reason.userInput) }
            updateViewState(currentViewState.copy(
                list = list,
                state = currentViewState.state.copy(userInput = text)
            ))
        }
    }

    /**
     * A snapshot of everything the view shows. It is only ever replaced through copy.
     */
    data class ViewState(
        val status: STATUS = STATUS.NO_STATUS,
        val title: String = "",
        val message: String = "",
        val primaryText: String = "",
        val secondaryText: String = "",
        val ctaText: String = "",
        val list: List<DeleteAccountReason> = ArrayList(),
        val showUserInput: Boolean = false,
        val state: State = State()
    ) {
        /**
         * For example, with OTHER_REASONS the list is empty, so typing "x" enables the CTA while
         * an empty field disables it.
         */
        fun isCTAEnabled(): Boolean = list.any { it.selected } || state.userInput.isNotEmpty()

        /**
         * Cancel shows only in a types status, and only once the CTA is enabled.
         */
        fun isCancelVisible(): Boolean = isCTAEnabled() && (status == STATUS.HIDE_TYPES || status == STATUS.DELETE_TYPES)
    }

    /**
     * The CATEGORIES statuses show the category list, and the TYPES statuses show types or free
     * input before the final action.
     */
    enum class STATUS {
        NO_STATUS,
        HIDE_CATEGORIES,
        HIDE_TYPES,
        DELETE_CATEGORIES,
        DELETE_TYPES
    }

    /**
     * The reason and text here are what hideProfile and deleteProfile report, whatever the list
     * displays.
     */
    data class State(
        val reason: Reason = Reason(),
        val userInput: String = ""
    )
}
