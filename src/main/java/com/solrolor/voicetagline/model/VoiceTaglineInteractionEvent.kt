/*
 * Lists the user actions on the voice tagline screen as stateless singleton events: recording,
 * playback, delete and re-record, done, skip, and taps while disabled.
 */
package com.solrolor.voicetagline.model

sealed class VoiceTaglineInteractionEvent {

    object DisabledClick : VoiceTaglineInteractionEvent()
    object RecordStart : VoiceTaglineInteractionEvent()
    object RecordStop : VoiceTaglineInteractionEvent()
    object PlayClick : VoiceTaglineInteractionEvent()
    object StopClick : VoiceTaglineInteractionEvent()
    object DeleteAndRecordAgainClick : VoiceTaglineInteractionEvent()
    object DoneClick : VoiceTaglineInteractionEvent()
    object SkipClick : VoiceTaglineInteractionEvent()
}
