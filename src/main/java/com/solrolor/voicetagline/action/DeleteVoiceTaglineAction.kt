/*
 * Deletes a user's voice tagline in three steps run one after another: the profile's audio tagline
 * label first, then the local copy, then the remote copy. Once all three complete, it asks the
 * profile manager to download the user data again.
 */
package com.solrolor.voicetagline.action

import com.solrolor.data.managers.ProfileManager
import com.solrolor.profileinfolabel.ProfileLabels
import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository
import io.reactivex.Completable

class DeleteVoiceTaglineAction(
    private val localVoiceTaglineRepository: LocalVoiceTaglineRepository,
    private val firebaseVoiceTaglineRepository: FirebaseVoiceTaglineRepository,
    private val thriftUserLabelsRepository: ThriftUserLabelsRepository,
    private val profileManager: ProfileManager
) {

    /**
     * Each andThen step subscribes only after the previous one completes. An error in any step
     * therefore skips the remaining steps and the data reload in doOnComplete, and the label is
     * always removed before any stored audio.
     */
    fun delete(userId: String): Completable =
        removeLabel()
            .andThen(removeLocal(userId))
            .andThen(removeRemote(userId))
            .doOnComplete { profileManager.downloadUserData() }

    private fun removeLocal(userId: String): Completable =
        localVoiceTaglineRepository.deleteVoiceTaglineForUser(userId)

    private fun removeRemote(userId: String): Completable =
        firebaseVoiceTaglineRepository.deleteVoiceTagline(userId).toCompletable()

    private fun removeLabel(): Completable =
        thriftUserLabelsRepository.removeLabel(ProfileLabels.Key.AUDIO_TAGLINE.key())
}
