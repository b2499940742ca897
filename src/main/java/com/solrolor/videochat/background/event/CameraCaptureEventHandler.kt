/*
 * Starts and stops camera capture into the fragment's profile renderer, but only once both
 * microphone and camera permissions are granted. A permission stream, subscribed as soon as the
 * handler is built, sets permissionGranted and can start capture by itself. The ON_RESUME and
 * ON_PAUSE callbacks start and stop capture. The previewInitialized flag keeps the manager from
 * being asked to start twice, or stop twice, in a row, whichever path triggers the call.
 */
package com.solrolor.videochat.background.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.databinding.FragmentVideoChatBackgroundBinding
import com.solrolor.videochat.VideoChat
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.main.repository.PermissionRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class CameraCaptureEventHandler(
    private val backgroundFragment: BackgroundFragment,
    private val videoChatManager: VideoChatManager,
    private val permissionRepository: PermissionRepository,
    private val schedulerProvider: SchedulerProvider
) : LifecycleObserver {

    private val disposable = CompositeDisposable()

    /**
     * Written only by handlePermissionsResult; while it is false, startCapture does nothing.
     */
    private var permissionGranted = false
    /**
     * True from a manager startCapture until the next stopCapture.
     */
    private var previewInitialized = false

    /**
     * Subscribing here keeps the permission stream running from construction until ON_DESTROY
     * disposes it.
     */
    init {
        disposable.add(observePermissions().subscribe())
    }

    private fun observePermissions(): Observable<Set<VideoChat.Permission>> =
        permissionRepository.grantedPermissions()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { handlePermissionsResult(it) }

    /**
     * Both permissions are required, so a set holding only CAMERA clears the flag. Clearing it
     * does not stop a capture already running; only stopCapture does that.
     */
    private fun handlePermissionsResult(permissions: Set<VideoChat.Permission>) {
        if (permissions.contains(VideoChat.Permission.MICROPHONE) && permissions.contains(VideoChat.Permission.CAMERA)) {
            permissionGranted = true
            // If permissions arrive after ON_RESUME already ran with the flag false, this starts
            // the capture that call skipped.
            if (!previewInitialized) startCapture(backgroundFragment.view())
        } else {
            permissionGranted = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startCameraOnResume() = startCapture(backgroundFragment.view())

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Throws(InterruptedException::class)
    fun stopCameraOnPause() = stopCapture()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeOnDestroy() = disposable.dispose()

    private fun startCapture(binding: FragmentVideoChatBackgroundBinding) {
        Timber.e("gei, videoChat manager captureStart handler")
        if (permissionGranted && !previewInitialized) {
            Timber.e("gei, videoChat manager captureStart.YES handler")
            previewInitialized = true
            videoChatManager.startCapture(binding.profileSurfaceViewRenderer)
        }
    }

    @Throws(InterruptedException::class)
    private fun stopCapture() {
        Timber.e("gei, videoChat manager captureStop handler")
        // The check makes ON_PAUSE a no-op when capture never started, for example when
        // permissions were missing.
        if (previewInitialized) {
            Timber.e("gei, videoChat manager captureStop.YESE handler")
            previewInitialized = false
            videoChatManager.stopCapture()
        }
    }

}
