/*
 * Forwards a changed set of filter preferences to the metrics reporter unchanged.
 */
package com.solrolor.filters

import com.solrolor.data.managers.model.Preferences
import com.solrolor.report.MetricsReporter

class FiltersReporter(private val metricsReporter: MetricsReporter) {

    fun reportSettingsChanged(preferences: Preferences) {
        metricsReporter.reportSettingsChanged(preferences)
    }
}
