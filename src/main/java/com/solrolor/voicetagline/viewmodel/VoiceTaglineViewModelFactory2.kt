/*
 * Builds VoiceTaglineViewModel2 for ViewModelProvider from seven collaborators, among them a
 * feature-enabled check, a reporter, a manager, a view-state mapper and a scheduler provider.
 * create passes them in constructor order and ignores modelClass.
 */
package com.solrolor.voicetagline.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.SchedulerProvider
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.VoiceTaglineManager
import com.solrolor.voicetagline.VoiceTaglineReporter
import com.solrolor.voicetagline.featureenabled.VoiceTaglineFeatureEnabled
import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper
import com.solrolor.voicetagline.permission.VoiceTaglinePermission

class VoiceTaglineViewModelFactory2(
    private val voiceTaglineFeatureEnabled: VoiceTaglineFeatureEnabled,
    private val voiceTaglineReporter: VoiceTaglineReporter,
    private val voiceTaglineManager: VoiceTaglineManager,
    private val voiceTaglinePermission: VoiceTaglinePermission,
    private val voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
    private val voiceTaglineViewStateMapper: VoiceTaglineViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast is needed because create returns a concrete class as the erased generic
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments go in the same order as this factory's constructor parameters, so both lists
        // must change together.
        return VoiceTaglineViewModel2(
            voiceTaglineFeatureEnabled,
            voiceTaglineReporter,
            voiceTaglineManager,
            voiceTaglinePermission,
            voiceTaglineAudioRecorder,
            voiceTaglineViewStateMapper,
            schedulerProvider
        ) as T
    }
}
