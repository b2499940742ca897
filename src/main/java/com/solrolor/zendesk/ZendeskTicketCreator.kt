/*
 * Opens the Zendesk request screen with the configurator's custom fields. When Zendesk is
 * unavailable, it falls back to email through SupportEmailSender.
 */
package com.solrolor.zendesk

import android.app.Activity
import zendesk.support.request.RequestActivity

class ZendeskTicketCreator(
    private val zendeskConfigurator: ZendeskConfigurator,
    private val supportEmailSender: SupportEmailSender
) {

    fun createTicket(
        activity: Activity,
        reportType: ReportType,
        feedbackType: String?,
        requestCode: Int?
    ) {
        if (!zendeskConfigurator.isZendeskAvailable()) {
            // ISSUE becomes an issue-report email, and FEEDBACK becomes a feedback email.
            sendEmail(isIssue = reportType == ReportType.ISSUE)
            return
        }

        val requestActivityIntent = RequestActivity.builder()
            .withCustomFields(zendeskConfigurator.customFields(feedbackType))
            .intent(activity)

        // With a request code, the result returns to the activity's onActivityResult; with null,
        // the screen starts without expecting a result.
        requestCode?.run {
            activity.startActivityForResult(requestActivityIntent, this)
        } ?: run {
            activity.startActivity(requestActivityIntent)
        }
    }

    private fun sendEmail(isIssue: Boolean) {
        supportEmailSender.send(isIssue)
    }

    enum class ReportType {
        ISSUE, FEEDBACK
    }
}
