/*
 * Forwards My Profile button presses to the shared MetricsReporter.
 */
package com.solrolor.myprofile

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

class MyProfileMetricsReporter(private val metricsReporter: MetricsReporter) {

    fun reportPreviewMyProfile() {
        // Uses a raw string key instead of an EventButton constant.
        metricsReporter.reportButtonPress("previewAction")
    }

    fun reportConnectToInstagram() {
        metricsReporter.reportButtonPress(Event.EventButton.CONNECT_TO_INSTAGRAM_FROM_ME_SCREEN)
    }

}
