/*
 * Drives a contact-us screen. On creation it fills the title, the primary and secondary text and
 * an empty selection for the feedback type or the bug type. Each menu action then records the
 * chosen label and starts ticket creation for the matching issue type. Every view change goes
 * through updateViewState, which keeps a private copy as the base for later copy() calls and
 * pushes that copy to the LiveData. Ticket subscriptions are held in a CompositeDisposable that is
 * cleared with the view model. showMenu emits a navigation event that carries the screen type.
 */
package com.solrolor.contactus.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.contactus.ContactUsStringProvider
import com.solrolor.contactus.ContactUsType
import com.solrolor.contactus.ReportIssueType
import com.solrolor.contactus.navigation.OpenMenu
import com.solrolor.contactus.usecase.CreateZendeskTicketUseCase
import com.solrolor.live.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable

class ContactUsViewModel(
    private val contactUsType: ContactUsType,
    private val contactUsStringProvider: ContactUsStringProvider,
    private val createZendeskTicketUseCase: CreateZendeskTicketUseCase
) : ViewModel() {

    /**
     * This copy is kept apart from viewState.value so that each copy() starts from a non-null
     * state. It defaults to all empty strings.
     */
    private var currentViewState: ViewState = ViewState()
    val viewState = MutableLiveData<ViewState>()
    val navigationLiveData = SingleLiveEvent<OpenMenu>()

    private val disposable = CompositeDisposable()

    data class ViewState(
        val title: String = "",
        val primary: String = "",
        val secondary: String = "",
        val selected: String = ""
    )

    init {
        // For any other type the state keeps its defaults and viewState is never set, so observers
        // receive nothing until a selection is made.
        when (contactUsType) {
            ContactUsType.GIVE_US_FEEDBACK -> initFeedback()
            ContactUsType.REPORT_A_BUG -> initBug()
            else -> {}
        }
    }

    override fun onCleared() {
        // clear() disposes any ticket subscriptions still pending and leaves the container usable.
        disposable.clear()
        super.onCleared()
    }

    private fun initFeedback() {
        updateViewState(
            currentViewState.copy(
                title = contactUsStringProvider.feedbackTitle(),
                primary = contactUsStringProvider.feedbackPrimary(),
                secondary = contactUsStringProvider.feedbackSecondary(),
                selected = contactUsStringProvider.selectionEmpty()
            )
        )
    }

    private fun initBug() {
        updateViewState(
            currentViewState.copy(
                title = contactUsStringProvider.bugTitle(),
                primary = contactUsStringProvider.bugPrimary(),
                secondary = contactUsStringProvider.bugSecondary(),
                selected = contactUsStringProvider.selectionEmpty()
            )
        )
    }

    private fun updateSelectedText(value: String) {
        // Only the selection changes. The title and texts set in the init method are kept.
        updateViewState(currentViewState.copy(selected = value))
    }

    private fun updateViewState(newViewState: ViewState) {
        currentViewState = newViewState
        // Setting LiveData.value must happen on the main thread, so every public action that
        // reaches here has the same requirement.
        viewState.value = newViewState
    }

    fun showMenu() {
        // The event carries the type fixed at construction, whatever was last selected.
        navigationLiveData.value = OpenMenu(contactUsType)
    }

    fun feedbackGeneral() {
        // The label is set before the ticket request, so observers see the choice first. The other
        // feedback and bug actions follow the same pattern.
        updateSelectedText(contactUsStringProvider.feedbackTypeGeneral())
        openTicket(ReportIssueType.GENERAL_ENQUIRY)
    }

    fun feedbackBilling() {
        updateSelectedText(contactUsStringProvider.feedbackTypeBilling())
        openTicket(ReportIssueType.BILLING_AND_ACCOUNT)
    }

    fun feedbackRequest() {
        updateSelectedText(contactUsStringProvider.feedbackTypeRequest())
        openTicket(ReportIssueType.FEATURE_REQUEST)
    }

    fun feedbackStory() {
        updateSelectedText(contactUsStringProvider.feedbackTypeStory())
        openTicket(ReportIssueType.SUCCESS_STORY)
    }

    fun feedbackOthers() {
        updateSelectedText(contactUsStringProvider.feedbackTypeOthers())
        openTicket(ReportIssueType.FEEDBACK_OTHERS)
    }

    fun bugPayment() {
        updateSelectedText(contactUsStringProvider.bugTypePayment())
        openTicket(ReportIssueType.PAYMENT_ERROR)
    }

    fun bugLogin() {
        updateSelectedText(contactUsStringProvider.bugTypeLogin())
        openTicket(ReportIssueType.UNABLE_TO_LOGIN)
    }

    fun bugCrash() {
        updateSelectedText(contactUsStringProvider.bugTypeCrash())
        openTicket(ReportIssueType.APP_CRASHED)
    }

    fun bugFeature() {
        updateSelectedText(contactUsStringProvider.bugTypeFeature())
        openTicket(ReportIssueType.FEATURE_ISNT_WORKING)
    }

    fun bugOthers() {
        updateSelectedText(contactUsStringProvider.bugTypeOthers())
        openTicket(ReportIssueType.BUG_OTHERS)
    }

    /**
     * type.value becomes the issue key, and its "bug_" prefix decides the report type. The
     * subscription is added to the disposable so that onCleared can dispose it.
     */
    private fun openTicket(type: ReportIssueType) {
        disposable.add(
            createZendeskTicketUseCase.execute(type.value).subscribe()
        )
    }
}
