/*
 * Builds the chat screen's view state as one stream by combining seven reactive inputs (avatar,
 * video chat status, granted permissions, audio flag, sent-like flag, matched stream type and
 * countdown animation flag) and handing each combination to ChatViewStateMapper. The reduce method
 * is the entry point: it subscribes the combined stream on the io scheduler and delivers states on
 * the main scheduler. Most inputs are logged through Timber as they emit, and two are given start
 * values so a first state can appear early.
 */
package com.solrolor.videochat.chat.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture.Reducer
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.VideoChatStreamType
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.repository.AudioRepository
import com.solrolor.videochat.chat.repository.CountdownAnimationRepository
import com.solrolor.videochat.chat.repository.LikeRepository
import com.solrolor.videochat.main.repository.MatchStreamTypeRepository
import com.solrolor.videochat.VideoChat.Permission
import com.solrolor.videochat.main.repository.PermissionRepository
import io.reactivex.Observable
import timber.log.Timber

class ChatViewStateReducer(
    private val profileManager: ProfileManager,
    private val videoChatManager: VideoChatManager,
    private val permissionRepository: PermissionRepository,
    private val audioRepository: AudioRepository,
    private val likeRepository: LikeRepository,
    private val matchStreamTypeRepository: MatchStreamTypeRepository,
    private val countdownAnimationRepository: CountdownAnimationRepository,
    private val chatViewStateMapper: ChatViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) : Reducer<Chat.Params, Chat.ViewState> {

    /**
     * distinctUntilChanged drops a profile update whose avatar equals the last one, so an
     * unchanged avatar does not produce a new view state.
     */
    private fun getAvatar(): Observable<String> =
            profileManager.solrolorProfileRx()
                .map(SolrolorProfile::getAvatar)
                .distinctUntilChanged()

    private fun getVideoChatStatus(): Observable<VideoChatStatus> =
            videoChatManager.videoChatStatus()
                .doOnNext { Timber.e("gei, videoChat state chat VCS.onNExt: %s", it) }

    private fun grantedPermissions(): Observable<Set<Permission>> =
        permissionRepository.grantedPermissions()
                .doOnNext { Timber.e("gei, videoChat state chat Permission.onNExt: %s", it) }

    private fun getAudioEnabled(): Observable<Boolean> =
        audioRepository.audioEnabled()
                .doOnNext { Timber.e("gei, videoChat state chat Audio.onNExt: %s", it) }
                .doOnNext { Timber.e("gei, audio state onNExt: %s", it) }
                .doOnError { Timber.e(it, "gei, audio state onError: %s", it) }

    private fun getHasSentLike(): Observable<Boolean> =
        likeRepository.hasSentLike()
                .doOnNext { Timber.e("gei, videoChat state chat SentLike.onNExt: %s", it) }

    /**
     * startWith NO_FACE gives combineLatest a value before the repository emits, so the first view
     * state is not held back waiting for a match stream type.
     */
    private fun getMatchStreamType(): Observable<VideoChatStreamType> =
        matchStreamTypeRepository
            .matchStreamType()
            .startWith(VideoChatStreamType.NO_FACE)
            .doOnNext { Timber.e("gei, videoChat state chat matchStreamType.onNExt: %s", it) }

    /**
     * Starting with false lets a view state be produced before the countdown repository emits,
     * treating the countdown as not animating until told otherwise.
     */
    private fun isCountdownAnimating(): Observable<Boolean> =
        countdownAnimationRepository
            .isAnimating()
            .startWith(false)
            .doOnNext { Timber.e("gei, videoChat state chat isCountdownAnimating.onNExt: %s", it) }


    /**
     * combineLatest emits only after every source has emitted at least once, then again whenever
     * any source emits; for example, if audio flips from true to false, the mapper runs again with
     * that new value and the latest six others.
     */
    private fun getObservable(): Observable<Chat.ViewState> = Observable.combineLatest(
        getAvatar(),
        getVideoChatStatus(),
        grantedPermissions(),
        getAudioEnabled(),
        getHasSentLike(),
        getMatchStreamType(),
        isCountdownAnimating()
    ) { avatar: String, vcStatus: VideoChatStatus, permission: Set<Permission>,
        audio: Boolean, hasSentLike: Boolean,
        streamType: VideoChatStreamType, isCountdownAnimating: Boolean ->
        chatViewStateMapper.map(
            avatar,
            vcStatus,
            permission,
            audio,
            hasSentLike,
            streamType,
            isCountdownAnimating
        )
    }

    /**
     * Each call builds a new combined chain, subscribes its sources on the io scheduler and
     * delivers every mapped state on the main scheduler.
     */
    override fun reduce(params: Chat.Params): Observable<Chat.ViewState> =
            getObservable()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
}
