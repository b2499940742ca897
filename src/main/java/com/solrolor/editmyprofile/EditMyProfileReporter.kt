/*
 * Forwards edit-profile user actions to the injected MetricsReporter. The age and gender popup
 * choices go to their own reporter methods. Name-change outcomes are sent through the generic
 * simple-event call.
 */
package com.solrolor.editmyprofile

import com.solrolor.report.MetricsReporter

class EditMyProfileReporter(private val metricsReporter: MetricsReporter) {

    fun reportAgeChangePopupChangeEvent() {
        metricsReporter.reportAgeChangePopupChangeEvent()
    }

    fun reportAgeChangePopupDonotChangeEvent() {
        metricsReporter.reportAgeChangePopupDonotChangeEvent()
    }

    fun reportGenderChangePopupChangeEvent() {
        metricsReporter.reportGenderChangePopupChangeEvent()
    }

    fun reportGenderChangePopupDonotChangeEvent() {
        metricsReporter.reportGenderChangePopupDonotChangeEvent()
    }

    /**
     * The name events pass a fixed string key rather than using dedicated reporter methods.
     */
    fun reportNameChangeFinishedEvent() {
        metricsReporter.reportSimpleSolrolorEvent("changed_user_name_finished")
    }

    fun reportNameChangeCancelledEvent() {
        metricsReporter.reportSimpleSolrolorEvent("changed_user_name_cancelled")
    }
}
