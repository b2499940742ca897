/*
 * Reporter for the camera setup screen. It keeps its own reference to the metrics reporter because
 * the base class holds it privately.
 */
package com.solrolor.videochat.camerasetup.common

import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.base.VideoChatReporter

class CameraSetupReporter(private val metricsReporter: MetricsReporter) : VideoChatReporter(metricsReporter) {

    override fun getScreen() = Event.EventScreen.VIDEO_CHAT_CAMERA_SETUP

    fun reportSwipeToChat() {
        metricsReporter.reportVideoChatSwipeToChat()
    }
}
