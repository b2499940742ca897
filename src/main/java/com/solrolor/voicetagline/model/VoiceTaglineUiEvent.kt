/*
 * Lists one-off UI commands: tooltip, close, progress updates, and errors that carry separate user
 * and QA messages.
 */
package com.solrolor.voicetagline.model

sealed class VoiceTaglineUiEvent {

    object ShowVoiceTaglineTooltip : VoiceTaglineUiEvent()
    object Close : VoiceTaglineUiEvent()

    data class UpdateProgress(val progress: Int) : VoiceTaglineUiEvent()
    data class ShowError(val message: String, val qaMessage: String) : VoiceTaglineUiEvent()
}
