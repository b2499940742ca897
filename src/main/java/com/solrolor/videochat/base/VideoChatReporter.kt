/*
 * Lifecycle observer that reports a screen show on each ON_RESUME and a screen leave on each
 * ON_PAUSE, for the screen the subclass names. It reports nothing until it is added to a
 * lifecycle.
 */
package com.solrolor.videochat.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

abstract class VideoChatReporter(private val metricsReporter: MetricsReporter) : LifecycleObserver {

    abstract fun getScreen(): Event.EventScreen

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reportShow() {
        metricsReporter.reportShowScreen(getScreen())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun reportLeave() {
        metricsReporter.reportLeaveScreen(getScreen())
    }
}
