/*
 * Wraps the Thrift video chat calls so each one sends the current profile token, runs on the io
 * scheduler and delivers its result on the main scheduler. join and preferences unwrap the
 * settings and preferences from their responses, while the other calls pass results through
 * unchanged.
 */
package com.solrolor.videochat

import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.VideoChatSettings
import com.solrolor.sdk.v2.VideoSearchPreferences
import io.reactivex.Completable
import io.reactivex.Single

class VideoChatRepository(
        private val profileManager: ProfileManager,
        private val thriftConnector: ThriftConnector,
        private val schedulerProvider: SchedulerProvider
) {

    /**
     * Read when each method is called, not when its stream is subscribed, so a token change after
     * a stream is built is not seen by that stream.
     */
    private val token: String
        get() = profileManager.token

    /**
     * subscribeOn puts the call and the map on io whatever its position, while observeOn moves
     * only the downstream delivery to main.
     */
    fun join(): Single<VideoChatSettings> =
            thriftConnector.videoChatJoin(token)
                    .map { it.settings }
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())

    fun ready() =
            thriftConnector.videoChatReady(token)
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())

    fun pause() =
            thriftConnector.videoChatPause(token)
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())

    fun preferences(): Single<VideoSearchPreferences> =
            thriftConnector.getVideoChatPreferences(token)
                    .map { it.preferences }
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())

    fun setPreferences(preferences: VideoSearchPreferences): Completable =
            thriftConnector.setVideoChatPreferences(token, preferences)
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
}
