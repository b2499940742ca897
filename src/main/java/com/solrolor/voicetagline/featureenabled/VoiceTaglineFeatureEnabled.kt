package com.solrolor.voicetagline.featureenabled

import io.reactivex.Observable

/**
 * Whether the voice tagline feature is on, and every later change of it.
 */
interface VoiceTaglineFeatureEnabled {
    fun isEnabled(): Observable<Boolean>
}
