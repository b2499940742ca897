/*
 * Forwards the deeplink's name to MetricsReporter.reportEvent as a metrics event, with no
 * navigation or background work.
 */
package com.solrolor.deeplink.handler

import com.solrolor.activity.MainActivity
import com.solrolor.deeplink.Deeplink
import com.solrolor.report.MetricsReporter
import io.reactivex.disposables.CompositeDisposable

class EventDeeplink(
    private val metricsReporter: MetricsReporter
) {

    fun handle(deeplink: Deeplink.Event, mainActivity: MainActivity, disposable: CompositeDisposable) {
        metricsReporter.reportEvent(deeplink.name)
    }
}
