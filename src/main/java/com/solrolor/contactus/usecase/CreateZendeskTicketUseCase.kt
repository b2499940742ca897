/*
 * Wraps one ticket-creation call in a deferred Completable and picks the report type from the
 * prefix of the issue key.
 */
package com.solrolor.contactus.usecase

import android.app.Activity
import com.solrolor.contactus.ContactUsActivity
import com.solrolor.zendesk.ZendeskTicketCreator
import io.reactivex.Completable

class CreateZendeskTicketUseCase(
    private val activity: Activity,
    private val zendeskTicketCreator: ZendeskTicketCreator
) {
    fun execute(reportIssue: String): Completable {
        // Nothing runs until subscription. No scheduler is set, so the call runs on the
        // subscribing thread. For example, "bug_x" gives ISSUE, and any other key gives FEEDBACK.
        return Completable.fromAction {
            zendeskTicketCreator.createTicket(
                activity,
                if (reportIssue.startsWith("bug_")) ZendeskTicketCreator.ReportType.ISSUE else ZendeskTicketCreator.ReportType.FEEDBACK,
                reportIssue,
                ContactUsActivity.REQUEST_CREATE_ZENDESK_TICKET
            )
        }
    }
}
