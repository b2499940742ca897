/*
 * Starts the contact-us flows from an activity. launch shows a popup with a feedback choice and a
 * bug choice, each opening ContactUsActivity for a result under the same requestCode.
 * launchRequestChangeNameAgeBirthday skips the popup and goes straight to a Zendesk ticket.
 */
package com.solrolor.contactus

import android.app.Activity
import com.solrolor.utils.ShowPopupManager
import com.solrolor.zendesk.ZendeskTicketCreator

class ContactUsLauncher(private val zendeskTicketCreator: ZendeskTicketCreator) {

    /**
     * Both choices report under one requestCode, so the caller cannot tell feedback from bug by
     * the code.
     */
    fun launch(activity: Activity, requestCode: Int) {

        ShowPopupManager.showPopupContactUs(
            activity,
            {
                activity.startActivityForResult(
                    ContactUsActivity.startIntentFeedback(activity),
                    requestCode
                )
            },
            {
                activity.startActivityForResult(
                    ContactUsActivity.startIntentBug(activity),
                    requestCode
                )
            }
        )
    }

    fun launchRequestChangeNameAgeBirthday(activity: Activity, requestCode: Int) {
        // Files a FEEDBACK report with the FEEDBACK_OTHERS issue type.
        zendeskTicketCreator.createTicket(
            activity,
            ZendeskTicketCreator.ReportType.FEEDBACK,
            ReportIssueType.FEEDBACK_OTHERS.value,
            requestCode
        )
    }
}
