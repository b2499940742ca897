/*
 * Uploads a video file through the chat file manager and turns the upload into a Completable that
 * logs the outcome. The upload is subscribed on the IO scheduler, and completion or error is
 * delivered on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.chatfile.ChatFileManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import timber.log.Timber

class SendChatVideoUseCase(
    private val profileManager: ProfileManager,
    private val chatFileManager: ChatFileManager,
    private val sendChatMessageUseCase: SendChatMessageUseCase,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Returns the manager's upload Single unchanged, so nothing runs until execute's chain is
     * subscribed.
     */
    private fun uploadVideo(file: File): Single<ChatFileManager.ChatFileUploaded> =
        chatFileManager.uploadVideo(file)

    fun execute(file: File, solrolorContact: SolrolorContact): Completable =
        uploadVideo(file)
            .doOnSuccess { Timber.d("gei, sendVideo, upload onSuccess 1 %s", it) }
            .doOnError { Timber.e("gei, sendVideo, upload onError 1 %s", it) }
            .flatMapCompletable { chatFileUploaded ->
                // The upload result is only read; no chat message is sent from here.
                profileManager.getSolrolorProfile().firstName
                chatFileUploaded.chatFile.name
                // Completes as soon as the upload succeeds; an upload error skips this block and
                // passes through both doOnError hooks before reaching the subscriber.
                Completable.complete()
            }
            .doOnComplete { Timber.e("gei, sendVideo, upload onSuccess 2 %s") }
            .doOnError { Timber.e("gei, sendVideo, upload onError 2 %s", it) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
}
