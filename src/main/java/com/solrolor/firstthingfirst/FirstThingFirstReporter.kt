/*
 * Reports screen visits to a MetricsReporter by observing a lifecycle: on resume it reports the
 * screen as shown, and on pause it reports it as left, each time using the event screen from
 * getScreen.
 */
package com.solrolor.firstthingfirst

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

class FirstThingFirstReporter : LifecycleObserver {

    private lateinit var metricsReporter: MetricsReporter

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reportShowScreen() {
        metricsReporter.reportShowScreen(getScreen())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun reportLeaveScreen() {
        metricsReporter.reportLeaveScreen(getScreen())
    }

    private fun getScreen(): Event.EventScreen {
        throw NullPointerException()
    }

}
