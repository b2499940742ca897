/*
 * Dagger module for the video chat main screen that builds its dependencies from the activity and
 * the `Main.Params` passed to its constructor. No method carries a scope annotation, so Dagger
 * calls each one again for every injection: each consumer gets a new `CompositeDisposable`, dialog
 * launcher, mapper and stream processor. The exception is `MainViewModel`, which is held by the
 * activity's ViewModel store.
 */
package com.solrolor.videochat.main.di

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.solrolor.SchedulerProvider
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.action.PermissionGranted
import com.solrolor.permission.action.RequestPermission
import com.solrolor.videochat.common.condition.AllVideoChatPermissionsAreGrantedCondition
import com.solrolor.videochat.detector.FaceDetector
import com.solrolor.videochat.detector.NSFWDetector
import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.ui.VideoChatActivity
import com.solrolor.videochat.main.viewmodel.MainViewModel
import com.solrolor.videochat.main.viewmodel.MainViewModelFactory
import com.solrolor.videochat.setttings.mapper.ThriftMapper
import com.solrolor.videochat.ui.VideoChatDialogLauncher
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class MainModule(
    private val videoChatActivity: VideoChatActivity,
    private val params: Main.Params
) {

    @Provides
    fun providesParams() = params

    @Provides
    fun providesDisposable() = CompositeDisposable()

    /**
     * The cast makes Dagger bind the activity under the `LifecycleOwner` key, which a plain
     * `VideoChatActivity` return type would not do.
     */
    @Provides
    fun providesLifecycleOwner() = videoChatActivity as LifecycleOwner

    @Provides
    fun providesVideoChatActivity() = videoChatActivity

    @Provides
    fun providesVideoChatDialogLauncher() = VideoChatDialogLauncher()

    /**
     * `ViewModelProviders.of(...)[...]` returns the `MainViewModel` already stored for this
     * activity if there is one and only calls the factory otherwise. Every injection therefore
     * shares one instance, and it survives configuration changes.
     */
    @Provides
    fun providesMainViewModel(mainViewModelFactory: MainViewModelFactory)
            = ViewModelProviders.of(videoChatActivity, mainViewModelFactory)[MainViewModel::class.java]

    @Provides
    fun providesPermissionManager(context: Context): PermissionManager {
        // The `Context` comes in as a dependency and is passed only to `PermissionGranted`.
        return PermissionManager(PermissionGranted(context), RequestPermission())
    }

    @Provides
    fun providesAllVideoChatPermissionsAreGrantedCondition() = AllVideoChatPermissionsAreGrantedCondition()

    @Provides
    fun providesThriftMapper(): ThriftMapper {
        return ThriftMapper()
    }

    /**
     * Each call creates a new `FaceDetector` and `NSFWDetector` for the processor it returns.
     */
    @Provides
    fun providesMainRTCStreamProcessor(context: Context, schedulerProvider: SchedulerProvider): RTCStreamProcessor =
        RTCStreamProcessor(
            context,
            FaceDetector(),
            NSFWDetector(),
            schedulerProvider
        )
}
