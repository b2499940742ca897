/*
 * Turns an enable-audio click into a Completable that calls the audio repository only when
 * subscribed. Completion and errors are both logged, and doOnError still passes any error on to
 * the subscriber.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.repository.AudioRepository
import io.reactivex.Completable
import timber.log.Timber

class EnableAudioClickInteractor(
    private val audioRepository: AudioRepository
) : SolrolorArchitecture.Interactor<Chat.Interaction.EnableAudioClick> {
    override fun execute(input: Chat.Interaction.EnableAudioClick): Completable {
        return Completable.fromAction { audioRepository.enableAudio() }
            .doOnComplete { Timber.e("gei, audioEnable complete") }
            .doOnError { Timber.e(it, "gei, audioDisable error: %s", it) }
    }
}
