/*
 * Builds VoiceTaglineViewModel for ViewModelProvider, handing it the seven collaborators it
 * received in its own constructor. create ignores modelClass and always constructs this one type,
 * so it should only be registered for requests of VoiceTaglineViewModel.
 */
package com.solrolor.voicetagline.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.permission.VoiceTaglinePermission
import com.solrolor.voicetagline.usecase.DeleteVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.GetVoiceTaglineUseCase
import com.solrolor.voicetagline.usecase.UploadVoiceTaglineUseCase

class VoiceTaglineViewModelFactory(
    private val profileManager: ProfileManager,
    private val metricsReporter: MetricsReporter,
    private val voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder,
    private val voiceTaglinePermission: VoiceTaglinePermission,
    private val getVoiceTaglineUseCase: GetVoiceTaglineUseCase,
    private val uploadVoiceTaglineUseCase: UploadVoiceTaglineUseCase,
    private val deleteVoiceTaglineUseCase: DeleteVoiceTaglineUseCase
) : ViewModelProvider.Factory {

    /**
     * The cast to the generic T is unchecked because T is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is built on each call; ViewModelProvider calls create only when its store
        // holds no instance for the key.
        return VoiceTaglineViewModel(
            profileManager,
            metricsReporter,
            voiceTaglineAudioRecorder,
            voiceTaglinePermission,
            getVoiceTaglineUseCase,
            uploadVoiceTaglineUseCase,
            deleteVoiceTaglineUseCase
        ) as T
    }
}
