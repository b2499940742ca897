/*
 * Reports the voice tagline flag from the local experiment manager as a stream with a single
 * value.
 */
package com.solrolor.voicetagline.featureenabled

import com.solrolor.localexperiment.LocalExperimentManager
import io.reactivex.Observable

class LocalExperimentVoiceTaglineFeatureEnabled(
    private val localExperimentManager: LocalExperimentManager
) : VoiceTaglineFeatureEnabled {

    /**
     * The flag is read once, when isEnabled is called, not on each subscription.
     */
    override fun isEnabled(): Observable<Boolean> = Observable
        .just(localExperimentManager.isVoiceTaglineEnabled())
}
