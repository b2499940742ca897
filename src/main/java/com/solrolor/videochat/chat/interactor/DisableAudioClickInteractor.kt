/*
 * Turns a disable-audio click into a Completable that calls the audio repository only when
 * subscribed. Completion and errors are both logged, and doOnError still passes any error on to
 * the subscriber.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.repository.AudioRepository
import io.reactivex.Completable
import timber.log.Timber

class DisableAudioClickInteractor(
    private val audioRepository: AudioRepository
) : SolrolorArchitecture.Interactor<Chat.Interaction.DisableAudioClick> {
    override fun execute(input: Chat.Interaction.DisableAudioClick): Completable {
        return Completable.fromAction { audioRepository.disableAudio() }
            .doOnComplete { Timber.e("gei, audioDisable complete") }
            .doOnError { Timber.e(it, "gei, audioDisable error: %s", it) }
    }
}
