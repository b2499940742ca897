/*
 * Builds the background view state stream from the latest avatar, granted permissions and current
 * screen. Each combination is mapped to a state by the view mapper. Work is subscribed on the io
 * scheduler and results are delivered on the main scheduler, with every value and error from each
 * source and from the result logged along the way.
 */
package com.solrolor.videochat.background.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture.Reducer
import com.solrolor.videochat.VideoChat
import com.solrolor.videochat.VideoChatScreen
import com.solrolor.videochat.background.Background.Params
import com.solrolor.videochat.background.Background.ViewState
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.main.repository.AvatarRepository
import com.solrolor.videochat.main.repository.PermissionRepository
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber

class BackgroundViewStateReducer(
    private val avatarRepository: AvatarRepository,
    private val permissionRepository: PermissionRepository,
    private val mainNavigator: MainNavigator,
    private val backgroundViewMapper: BackgroundViewMapper,
    private val schedulerProvider: SchedulerProvider
) : Reducer<Params, ViewState> {

    /**
     * subscribeOn affects the upstream subscription wherever it sits in the chain, so the sources
     * are subscribed on io. observeOn moves emissions to main before the final logging and the
     * subscriber.
     */
    override fun reduce(params: Params): Observable<ViewState> =
        observable()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { viewState -> Timber.e("gei, vc state background onNext: %s", viewState) }
            .doOnError { t -> Timber.e(t, "gei, vc state background onError: %s", t) }

    /**
     * Avatar values are logged before they reach the combiner, which helps show which source is
     * stalling the combined stream.
     */
    private fun avatar(): Observable<String> =
        avatarRepository
            .avatar()
            .doOnNext { avatar -> Timber.e("gei, vc state background avatar onNext: %s", avatar) }
            .doOnError { t -> Timber.e(t, "gei, vc state background avatar onError: %s", t) }

    private fun grantedPermissions() =
        permissionRepository
            .grantedPermissions()
            .doOnNext { permissions -> Timber.e("gei, vc state background grantedPermissions onNext: %s", permissions) }
            .doOnError { t -> Timber.e(t, "gei, vc state background grantedPermissions onError: %s", t) }

    private fun screen() =
        mainNavigator
            .screen()
            .doOnNext { screen -> Timber.e("gei, vc state background screen onNext: %s", screen) }
            .doOnError { t -> Timber.e(t, "gei, vc state background screen onError: %s", t) }

    /**
     * combineLatest emits nothing until all three sources have emitted at least once. After that,
     * any new value from one source produces a fresh state that reuses the latest values of the
     * other two. An error from any source ends the combined stream.
     */
    private fun observable(): Observable<ViewState> =
        Observable.combineLatest(
            avatar(),
            grantedPermissions(),
            screen(),
            Function3 { avatar: String, grantedPermissions: Set<VideoChat.Permission>, screen: VideoChatScreen ->
                backgroundViewMapper.map(avatar, grantedPermissions, screen)
            }
        )
}
