/*
 * Runs the join sequence for video chat: it waits for complete registration, asks the backend to
 * join, connects the realtime messaging client with the returned settings, then fetches search
 * preferences and stores them locally. The join settings are emitted only after both later steps
 * finish, and an error in any step fails the whole Single.
 */
package com.solrolor.videochat.action

import com.solrolor.chat.pubnub.PubnubService
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.RegistrationStatus
import com.solrolor.sdk.v2.VideoChatSettings
import com.solrolor.videochat.VideoChatRepository
import com.solrolor.videochat.pubnub.RTCPubnubClient
import com.solrolor.videochat.setttings.VideoChatPreferenceManager
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class JoinAction(
        private val videoChatRepository: VideoChatRepository,
        private val videoChatPreferenceManager: VideoChatPreferenceManager,
        private val pubnubService: PubnubService,
        private val rtcPubnubClient: RTCPubnubClient,
        private val profileManager: ProfileManager
) {

    fun join(): Single<VideoChatSettings> {
        // firstOrError takes the first COMPLETE status; if the stream ends without one, the Single
        // fails with NoSuchElementException.
        return profileManager.registrationStatusRx()
                .filter { it == RegistrationStatus.COMPLETE }
                .firstOrError()
                .flatMap {
                    videoChatRepository.join()
                }
                .flatMap { settings ->
                    initPubnub(settings)
                            .andThen(getPreferencesAndSaveLocally())
                            .andThen(Single.just(settings))
                }
    }

    private fun initPubnub(settings: VideoChatSettings): Completable {
        // Completes once the subscription connects, and fails when it is refused or times out.
        return rtcPubnubClient.initRx(settings)
    }

    private fun getPreferencesAndSaveLocally(): Completable {
        return videoChatRepository.preferences()
                .doOnSuccess {
                    Timber.d("gei, videoChat preferences GET - ageMin: %s, ageMax: %s, gender: %s, countryCodes: %s",
                            it.ageMin, it.ageMax, it.gender.name, it.countryCodes.joinToString())
                }
                .flatMapCompletable {
                    // fromAction defers the save until subscription, and an exception thrown while
                    // saving fails the chain.
                    Completable.fromAction {
                        videoChatPreferenceManager.saveSettings(it)
                    }
                }
    }
}
