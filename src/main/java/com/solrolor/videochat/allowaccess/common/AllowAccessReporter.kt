/*
 * Gives the shared video-chat reporter, built on the same metrics reporter, the allow-access
 * screen as its screen.
 */
package com.solrolor.videochat.allowaccess.common

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.base.VideoChatReporter

class AllowAccessReporter(private val metricsReporter: MetricsReporter) : VideoChatReporter(metricsReporter) {
    override fun getScreen(): Event.EventScreen = Event.EventScreen.VIDEO_CHAT_ALLOW_ACCESS
}
