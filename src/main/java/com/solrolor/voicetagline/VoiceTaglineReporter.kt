/*
 * Sends voice tagline metrics, using the user id to decide whether an event concerns the signed-in
 * user's own tagline.
 */
package com.solrolor.voicetagline

import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

class VoiceTaglineReporter(
        private val metricsReporter: MetricsReporter,
        private val profileManager: ProfileManager
) {

    fun reportVoiceTaglinePlay(userId: String) {
        // Plays are reported only for other users, and an empty id is skipped.
        if (userId.isNotEmpty() && !isSelfVoiceTagline(userId)) {
            metricsReporter.reportVoiceTaglinePlay(userId)
        }
    }

    fun reportVoiceTaglineCancel(userId: String) {
        if (isSelfVoiceTagline(userId)) {
            metricsReporter.reportButtonPress(Event.EventButton.ME_VOICE_TAGLINE_CANCEL)
        }
    }

    fun reportVoiceTaglineUploaded() {
        metricsReporter.reportVoiceTaglineUploaded()
    }

    /**
     * The profile's userId is converted to a string, so both sides are compared as text.
     */
    private fun isSelfVoiceTagline(userId: String) = userId == profileManager.getSolrolorProfile().userId.toString()
}
