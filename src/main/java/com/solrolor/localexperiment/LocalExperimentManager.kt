/*
 * Puts this device in the control or test group of a local experiment and reports the start once,
 * when the object is built. The group comes from the hardware id's string hash: if its decimal
 * form ends in 0–4, the device is control, and any other case is test. A missing hardware id
 * becomes an empty string.
 */
package com.solrolor.localexperiment

import android.content.Context
import com.solrolor.report.MetricsReporter
import com.solrolor.utils.DeviceUtils
import kotlin.text.Regex

class LocalExperimentManager(context: Context, private val metricsReporter: MetricsReporter) {

    private val isLocalExperimentEnabled = true
    private val currentExperiment = EXPERIMENT.VOICE_TAGLINE

    private val deviceHardwareId: String

    private object EXPERIMENT {
        private val NO_EXPERIMENT = ""
        val VOICE_TAGLINE = "voice_tagline"
    }

    init {
        deviceHardwareId = DeviceUtils.getHardwareId(context) ?: ""
        if (isLocalExperimentAvailable()) {
            reportExperimentStarted()
        }
    }

    private fun matches(deviceId: String, regex: String): Boolean {
        // A hashCode of -1234 gives "-1234", whose last digit 4 matches the control pattern.
        return Regex(regex).containsMatchIn(deviceId.hashCode().toString())
    }

    private fun reportExperimentStarted() {
        val variantKey = currentExperiment
        val variantGroup = if (isControl()) CONTROL else VARIANT
        val startDate = START_DATE
        metricsReporter.reportExperimentStarted(variantKey, variantGroup, startDate)
    }

    /**
     * Both values are constants here, so this is true and the start report runs on every
     * construction.
     */
    private fun isLocalExperimentAvailable(): Boolean = isLocalExperimentEnabled && currentExperiment.isNotEmpty()

    private fun isControl(): Boolean = matches(deviceHardwareId, REGEX_CONTROL)

    /**
     * Returns true for every device, whatever its group.
     */
    fun isVoiceTaglineEnabled(): Boolean {
        return true
    }

    companion object {
        private val REGEX_CONTROL = "[0-4]$"
        private val REGEX_VARIANT = "[5-9]$"
        private val CONTROL = "control"
        private val VARIANT = "test"
        private val START_DATE = "2018-04-06 10:00:00 GMT"
    }
}
