/*
 * Returns the report_reason entry at the ReportType's ordinal, so the array order must match the
 * enum order.
 */
package com.solrolor.reportuser

import android.content.Context
import com.solrolor.R

class ReportReasonProvider(context: Context) {
    private val reasons : Array<String> = context.resources.getStringArray(R.array.report_reason)

    fun getReasonForType(reasonType: ReportType): String {
        return reasons[reasonType.ordinal]
    }
}
