/*
 * Downloads a user's voice tagline into a local file and maps the outcome to a Result that carries
 * a VoiceTagline for the user in both cases. The local repository supplies the destination file,
 * the remote repository fills it, and the download's result type decides between success and
 * error.
 */
package com.solrolor.voicetagline.action

import com.solrolor.data.managers.firebasestorage.model.DownloadResult
import com.solrolor.voicetagline.model.VoiceTagline
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository
import io.reactivex.Single
import java.io.File

class DownloadVoiceTaglineAction(
    private val localVoiceTaglineRepository: LocalVoiceTaglineRepository,
    private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository
) {

    /**
     * A DownloadResult.Error becomes an Error value rather than a failed stream, and the tagline
     * inside it has a null file.
     */
    sealed class Result {
        data class Success(val voiceTagline: VoiceTagline) : Result()
        data class Error(val voiceTagline: VoiceTagline, val exception: Exception) : Result()
    }

    fun download(userId: String): Single<Result> {
        // The destination file is obtained as soon as download is called, before any subscription,
        // and the same file is the one placed in a Success tagline.
        val file: File = localVoiceTaglineRepository.createFileForUser(userId)
        return firebaseVoiceTaglineRepository
            .downloadVoiceTagline(userId, file)
            .map { result ->
                when (result) {
                    is DownloadResult.Result -> Result.Success(
                        voiceTagline = VoiceTagline(
                            userId,
                            file
                        )
                    )
                    is DownloadResult.Error -> Result.Error(
                        voiceTagline = VoiceTagline(
                            userId,
                            null
                        ),
                        exception = result.exception
                    )
                }
            }
    }
}
