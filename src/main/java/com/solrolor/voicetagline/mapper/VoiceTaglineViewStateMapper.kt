/*
 * Converts a VoiceTaglineState into the VoiceTaglineViewState the screen renders. The user id and
 * file pass straight through, and the permission flag is inverted. A single status is chosen from
 * the enabled flag, the media status and whether a recording exists.
 */
package com.solrolor.voicetagline.mapper

import com.solrolor.voicetagline.Constants
import com.solrolor.voicetagline.model.MediaStatus
import com.solrolor.voicetagline.model.VoiceTaglineState
import com.solrolor.voicetagline.model.VoiceTaglineStatus
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import java.io.File
import timber.log.Timber

class VoiceTaglineViewStateMapper {

    /**
     * maxProgress is always the fixed recording limit converted to Int, whatever the state.
     */
    fun map(voiceTaglineState: VoiceTaglineState): VoiceTaglineViewState =
        VoiceTaglineViewState(
            userId(voiceTaglineState),
            file(voiceTaglineState),
            Constants.MAX_RECORDING_TIME_IN_MILLIS.toInt(),
            microphonePermissionMissing(voiceTaglineState),
            status(voiceTaglineState)
        ).also {
            // Every mapping logs both its input and its output through Timber at error level.
            Timber.e("gei, VoiceTagline mapping: %s, mapped: %s", voiceTaglineState, it)
        }

    private fun userId(voiceTaglineState: VoiceTaglineState): String =
        voiceTaglineState.voiceTagline.userId

    private fun file(voiceTaglineState: VoiceTaglineState): File? = voiceTaglineState.voiceTagline.file

    private fun microphonePermissionMissing(voiceTaglineState: VoiceTaglineState): Boolean =
        !voiceTaglineState.microphonePermissionGranted

    /**
     * The first matching branch wins, so DISABLED overrides any media status.
     */
    private fun status(voiceTaglineState: VoiceTaglineState): VoiceTaglineStatus =
        when {
            !voiceTaglineState.enabled -> VoiceTaglineStatus.DISABLED
            // LOADING shows only while no file is set. With a file, loading falls through to the
            // later checks: STOP if the file has positive duration, otherwise EMPTY.
            voiceTaglineState.mediaStatus == MediaStatus.LOADING
                    && voiceTaglineState.voiceTagline.isNotPresent() -> VoiceTaglineStatus.LOADING
            voiceTaglineState.mediaStatus == MediaStatus.RECORDING -> VoiceTaglineStatus.RECORDING
            voiceTaglineState.mediaStatus == MediaStatus.PLAYING -> VoiceTaglineStatus.PLAYING
            // A file whose duration is not positive counts as absent here and yields EMPTY.
            voiceTaglineState.voiceTagline.isPresent() -> VoiceTaglineStatus.STOP
            else -> VoiceTaglineStatus.EMPTY
        }
}
