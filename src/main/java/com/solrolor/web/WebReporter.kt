/*
 * Forwards web screen show and leave events, tagged with the WEB screen, and deep-link button
 * presses to MetricsReporter.
 */
package com.solrolor.web

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

class WebReporter(
    private val metricsReporter: MetricsReporter
) {
    fun reportShow() {
        metricsReporter.reportShowScreen(Event.EventScreen.WEB)
    }

    fun reportLeave() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.WEB)
    }

    fun reportButtonPressFromDeepLink(url: String) {
        metricsReporter.reportButtonPressFromDeepLink(url)
    }

}
