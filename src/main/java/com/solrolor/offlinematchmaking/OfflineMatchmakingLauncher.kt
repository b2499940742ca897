/*
 * Starts the offline matchmaking activity in one of its two screen types, then records a matching
 * metrics event. Only the Fleek launch expects a result, which comes back under the caller's
 * requestCode.
 */
package com.solrolor.offlinematchmaking

import android.app.Activity
import android.content.Context
import com.solrolor.report.MetricsReporter

class OfflineMatchmakingLauncher(private val metricsReporter: MetricsReporter) {

    fun launchGaiGai(context: Context) {
        context.startActivity(OfflineMatchmakingActivity.startIntentGaiGai(context))
        metricsReporter.reportOfflineMatchMakingTargetedCardEvent()
    }

    fun launchFleek(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(OfflineMatchmakingActivity.startIntentFleek(activity), requestCode)
        metricsReporter.reportOfflineMatchMakingBannerEvent()
    }
}
