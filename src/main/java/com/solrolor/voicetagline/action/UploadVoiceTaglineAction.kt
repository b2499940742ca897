/*
 * Uploads a voice tagline file for a user and, if the upload succeeds, marks the profile with the
 * audio-tagline label before reporting the download URL. upload calls uploadRemote, then branches
 * on the UploadResult. An upload error is passed on as Result.Error and labels are left alone. A
 * success runs setVoiceTaglineLabel, which sets the label, re-reads all labels for logging and
 * then refreshes user data, and only after that emits Result.Success.
 */
package com.solrolor.voicetagline.action

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.firebasestorage.model.UploadResult
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.profileinfolabel.ProfileLabels
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.io.File

class UploadVoiceTaglineAction(
    private val profileManager: ProfileManager,
    private val profileInfoLabelManager: ProfileInfoLabelManager,
    private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Upload failures come back as Result.Error values, but a failure in the label step reaches
     * the caller as a Single error instead.
     */
    sealed class Result {
        data class Success(val downloadUrl: String) : Result()
        data class Error(val exception: Exception) : Result()
    }

    fun upload(userId: String, file: File): Single<Result> {
        return uploadRemote(userId, file)
            .flatMap {
                // The Success URL is emitted only after setVoiceTaglineLabel completes, so
                // subscribers never see it while the label write is pending.
                when (it) {
                    is UploadResult.Error -> Single.just(Result.Error(it.exception))
                    is UploadResult.Result -> setVoiceTaglineLabel()
                        .andThen(Single.just(Result.Success(it.url)))
                        .doOnSubscribe { Timber.e("gei, Network upload flatmap 1 subscribe") }
                        .doOnSuccess { Timber.d("gei, Network upload flatmap 1 success: %s", it) }
                        .doOnError { Timber.e("gei, Network upload flatmap 1 error: %s", it) }
                }
            }
    }

    private fun uploadRemote(userId: String, file: File): Single<UploadResult> {
        return firebaseVoiceTaglineRepository.uploadVoiceTagline(userId, file)
            .doOnSubscribe { Timber.e("gei, Network uploadRemote 1 subscribe") }
            .doOnSuccess { Timber.d("gei, Network uploadRemote 1 success: %s", it) }
            .doOnError { Timber.e("gei, Network setLabel 1 error: %s", it) }
    }

    private fun setVoiceTaglineLabel(): Completable {
        return profileInfoLabelManager
            .setLabel(
                ProfileLabels.Key.AUDIO_TAGLINE.key(),
                "true",
            )
            .andThen(
                profileInfoLabelManager
                    .get()
                    .doOnSuccess { labelResponse ->
                        val responseString = labelResponse.userLabels.map {
                            // Each label becomes key:text+hidden, so text "true" with hidden false
                            // gives "<key>:true+false".
                            it.key + ":" + it.value.text + "+" + it.value.hidden
                        }
                        Timber.e("gei, Network setLabel 1.2 success, labels: %s", responseString.joinToString())
                    }
                    .toCompletable()
            )
            .doOnSubscribe {
                Timber.e("gei, Network setLabel 1 subscribe")
            }
            .doOnComplete {
                Timber.e("gei, Network setLabel 1 complete")
            }
            .doOnError {
                Timber.e("gei, Network setLabel 1 error: %s", it)
            }
            .doOnComplete {
                // Runs only after both the label write and the re-read complete, never on error.
                profileManager.downloadUserData()
            }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }
}
