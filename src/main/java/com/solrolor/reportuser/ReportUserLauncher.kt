/*
 * Opens the report screen for a result from either an Activity or a Fragment, passing the offender
 * id and name with the caller's request code.
 */
package com.solrolor.reportuser

import android.app.Activity
import androidx.fragment.app.Fragment

class ReportUserLauncher {

    fun launchReportUser(activity: Activity, offenderUserId: String, offenderName: String, requestCode: Int) {
        activity.startActivityForResult(ReportUserActivity.startIntent(activity, offenderUserId, offenderName), requestCode)
    }

    fun launchReportUser(fragment: Fragment, offenderUserId: String, offenderName: String, requestCode: Int) {
        // A fragment with no context, such as one not attached to an activity, launches nothing.
        fragment.context?.let { context -> fragment.startActivityForResult(ReportUserActivity.startIntent(context, offenderUserId, offenderName), requestCode)}
    }
}
