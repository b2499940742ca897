/*
 * Forwards video chat call events to the metrics reporter: swipe-away, and closing the call for no
 * face or for NSFW content. It names the video chat call as its screen.
 */
package com.solrolor.videochat.chat.common

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.base.VideoChatReporter

class ChatReporter(private val metricsReporter: MetricsReporter) : VideoChatReporter(metricsReporter) {

    override fun getScreen(): Event.EventScreen {
        return Event.EventScreen.VIDEO_CHAT_CALL
    }

    fun reportSwipeAway() {
        metricsReporter.reportVideoChatCallSwipeAway()
    }

    fun reportNoFaceStopCall() {
        metricsReporter.reportVideoChatNoFaceCloseCall()
    }

    fun reportNSFWStopCall() {
        metricsReporter.reportVideoChatNSFWCloseCall()
    }
}
