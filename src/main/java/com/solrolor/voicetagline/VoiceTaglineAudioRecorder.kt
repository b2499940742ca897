/*
 * Records a voice tagline into a fixed file in the app cache directory and plays files back, using
 * the injected recorder and player. Recording and the recorded-file getter use the same path.
 * release frees both before scheduling that file for deletion when the JVM exits.
 */
package com.solrolor.voicetagline

import android.content.Context

import com.solrolor.audio.AudioPlayer
import com.solrolor.audio.AudioRecorder

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.File

class VoiceTaglineAudioRecorder(
        private val context: Context,
        private val audioRecorder: AudioRecorder,
        private val audioPlayer: AudioPlayer
) {

    private val tempFileName: String by lazy {
        context.cacheDir.absolutePath + "/voice_tagline.m4a"
    }

    private fun tempFile(): File = File(tempFileName)

    fun record(): Observable<Long> = audioRecorder.recordWithProgression(
            tempFileName,
            Constants.MAX_RECORDING_TIME_IN_MILLIS,
            10L
    )

    fun play(file: File): Completable = audioPlayer.play(file.absolutePath)

    fun getVoiceTaglineFileRecorded() = tempFile()

    fun release() {
        audioPlayer.release()
        audioRecorder.release()

        tempFile().deleteOnExit()
    }
}
