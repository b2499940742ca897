/*
 * Coordinates the delete, upload and download actions for a user's voice tagline and returns Rx
 * types for callers to subscribe to. Each upload is followed by a new download of the same user's
 * tagline.
 */
package com.solrolor.voicetagline

import com.solrolor.SchedulerProvider
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction
import com.solrolor.voicetagline.model.VoiceTagline

import io.reactivex.Completable
import io.reactivex.Single

import timber.log.Timber

class VoiceTaglineManager(
    private val deleteVoiceTagline: DeleteVoiceTaglineAction,
    private val uploadVoiceTagline: UploadVoiceTaglineAction,
    private val downloadVoiceTagline: DownloadVoiceTaglineAction,
    private val voiceTaglineHelper: VoiceTaglineHelper,
    private val schedulerProvider: SchedulerProvider
) {

    private fun download(userId: String): Single<VoiceTagline> =
        downloadVoiceTagline.download(userId).map {
            Timber.e("gei, VoiceTagline download result: %s", it)
            // Both Success and Error results carry a VoiceTagline, so an Error result still emits
            // a value. Only an error signalled by the action's stream itself makes the Single
            // fail.
            when (it) {
                is DownloadVoiceTaglineAction.Result.Success -> it.voiceTagline
                is DownloadVoiceTaglineAction.Result.Error -> it.voiceTagline
            }
        }

    fun loadVoiceTaglineForUser(userId: String): Single<VoiceTagline> = download(userId)

    fun delete(userId: String): Completable =
        deleteVoiceTagline.delete(userId)

    fun upload(voiceTagline: VoiceTagline): Completable {
        return if (voiceTagline.file == null) {
            // Without a file there is nothing to upload, so this completes at once without calling
            // the upload action.
            Completable.complete()
        } else {
            uploadVoiceTagline.upload(voiceTagline.userId, voiceTagline.file)
                .flatMapCompletable {
                    // toCompletable discards the downloaded tagline. The download runs on the io
                    // scheduler and signals completion on main.
                    download(voiceTagline.userId)
                        .toCompletable()
                        .observeOn(schedulerProvider.main())
                        .subscribeOn(schedulerProvider.io())
                }
        }
    }
}
