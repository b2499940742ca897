/*
 * Sends a support email through Utils, either as an issue report or as plain feedback. An issue
 * report also hands over the profile, location and subscription managers. Feedback goes out with
 * an empty body. Both paths use the same recipient and subject string resources.
 */
package com.solrolor.zendesk

import android.content.Context
import com.solrolor.R
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.utils.Utils

class SupportEmailSender(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val locationTrackingManager: LocationTrackingManager,
    private val subscriptionManager: SubscriptionManager
) {
    /**
     * True routes to the issue report and false to the feedback email.
     */
    fun send(isIssue: Boolean) {
        if (isIssue) {
            reportIssue()
        } else if (!isIssue) {
            reportFeedback()
        }
    }

    private fun reportIssue() {
        Utils.handleSendIssueReportEmail(
            context,
            profileManager,
            locationTrackingManager,
            subscriptionManager,
            context.resources.getString(TO_EMAIL),
            context.resources.getString(SUBJECT),
            null
        )
    }

    private fun reportFeedback() {
        Utils.sendEmail(
            context,
            context.resources.getString(TO_EMAIL),
            context.resources.getString(SUBJECT),
            ""
        )
    }


    /**
     * Resource IDs resolved through context.resources at send time, so the strings follow the
     * current configuration.
     */
    companion object {
        private val TO_EMAIL = R.string.email_help
        private val SUBJECT = R.string.change_name_email_subject
    }
}
