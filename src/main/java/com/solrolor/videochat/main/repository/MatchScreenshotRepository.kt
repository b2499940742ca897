/*
 * Coordinates capturing a WebRTC video frame for a report between a requester and whatever holds
 * the renderer. Subscribing to requestScreenshot emits a signal on requestGrabScreenshot and then
 * waits on the bitmap processor. grabScreenshot captures a frame and pushes its bitmap into that
 * processor. The first bitmap to arrive is written as a JPEG temp file and emitted. Both
 * processors are PublishProcessors and replay nothing, so a request must be subscribed before the
 * grab succeeds.
 */
package com.solrolor.videochat.main.repository

import android.content.Context
import android.graphics.Bitmap

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChat.Report
import com.solrolor.videochat.webrtc.common.RtcVideoFrameObservable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

import java.io.File
import java.io.FileOutputStream

import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

/**
 * Provide a way to request and transfer the screenshot from match webrtc frame
 */
class MatchScreenshotRepository(private val context: Context, private val schedulerProvider: SchedulerProvider) {

    /**
     * Holds no value, so a bitmap pushed while no requestScreenshot subscription is waiting is
     * lost.
     */
    private val screenshotProcessor: PublishProcessor<Bitmap> = PublishProcessor.create()
    private val requestGrabScreenshotProcessor: PublishProcessor<Boolean> = PublishProcessor.create()

    private fun pushScreenshot(bitmap: Bitmap) = screenshotProcessor.onNext(bitmap)
    private fun pushRequestScreenshot() = requestGrabScreenshotProcessor.onNext(true)
    fun requestGrabScreenshot(): Observable<Boolean> = requestGrabScreenshotProcessor.toObservable()

    /**
     * On success the bitmap goes to any pending requestScreenshot subscription and is also
     * returned to this caller.
     */
    fun grabScreenshot(surfaceViewRenderer: SurfaceViewRenderer): Single<Bitmap> {
        return RtcVideoFrameObservable(surfaceViewRenderer)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { Timber.d("dbg, report grabScreenshot onSuccess: %s", it) }
            .doOnError { Timber.e(it, "dbg, report grabScreenshot onError: %s", it) }
            .doOnSuccess { pushScreenshot(it) }
    }

    private fun saveBitmapToFile(bitmap: Bitmap): Single<File> {
        return Single.create<File> {
            val cacheDir = File(context.cacheDir, "report")
            cacheDir.mkdirs()

            Timber.e("dbg, report saveBitmapToFile cacheDir -> name: %s, path: %s", cacheDir.name, cacheDir.absolutePath)

            val screenshotFile = File.createTempFile(Report.FILE_NAME_PREFIX, Report.FILE_NAME_EXTENSION)
            Timber.e("dbg, report saveBitmapToFile file -> name: %s, path: %s", screenshotFile.name, screenshotFile.absolutePath)

            val imageOutStream = FileOutputStream(screenshotFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream)

            imageOutStream.flush()
            imageOutStream.close()

            it.onSuccess(screenshotFile)
        }
    }

    /**
     * doOnSubscribe emits the grab request only after the subscription to the bitmap processor
     * exists, so a grab that succeeds right away is still received. firstOrError then keeps a
     * single bitmap and ends the upstream.
     */
    fun requestScreenshot(): Single<File> {
        return screenshotProcessor.toObservable()
            .doOnNext { Timber.e("dbg, report requestScreenshot onNext: %s", it) }
            .doOnSubscribe { pushRequestScreenshot() }
            .firstOrError()
            .doOnSuccess { Timber.d("dbg, report requestScreenshot firstOrError: %s", it) }
            .flatMap { saveBitmapToFile(it) }
            .doOnSuccess { Timber.d("dbg, report requestScreenshot flatmap: %s", it) }
            .doOnError { Timber.e(it, "dbg, report requestScreenshot onError: %s", it) }
    }
}
