/*
 * Ties video-chat metrics reporting to the send-like screen by passing the reporter to the base
 * class and naming the screen.
 */
package com.solrolor.videochat.sendlike.common

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.base.VideoChatReporter

class SendLikeReporter(
    private val metricsReporter: MetricsReporter
) : VideoChatReporter(metricsReporter) {

    override fun getScreen(): Event.EventScreen = Event.EventScreen.VIDEO_CHAT_SEND_LIKE

    fun reportLike(matchId: String){}
}
