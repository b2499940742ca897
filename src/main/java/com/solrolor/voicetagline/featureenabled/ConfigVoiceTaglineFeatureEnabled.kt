/*
 * Reports the voice tagline flag from config, emitting only once config has loaded.
 */
package com.solrolor.voicetagline.featureenabled

import com.solrolor.data.managers.ConfigManager
import io.reactivex.Observable

class ConfigVoiceTaglineFeatureEnabled(
    private val configManager: ConfigManager
) : VoiceTaglineFeatureEnabled {

    /**
     * The flag is read inside map, so each configLoaded emission sees its current value.
     */
    override fun isEnabled(): Observable<Boolean> = configManager
        .configLoaded()
        .map { configManager.enableVoiceTagline }
}
