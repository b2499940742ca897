/*
 * Samples frames from a video renderer at a fixed period and classifies each one by running face
 * and NSFW detection on it in parallel. The grabber's bitmaps become a Flowable with DROP
 * backpressure, so frames arriving without downstream demand are discarded. Each bitmap is
 * analysed on the io scheduler, and the resulting stream types are delivered on the main
 * scheduler.
 */
package com.solrolor.videochat.webrtc.common

import android.content.Context
import android.graphics.Bitmap
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatStreamType
import com.solrolor.videochat.detector.FaceDetector
import com.solrolor.videochat.detector.NSFWDetector
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.webrtc.SurfaceViewRenderer

class RTCStreamProcessor constructor(
    private val context: Context,
    private val faceDetector: FaceDetector,
    private val nsfwDetector: NSFWDetector,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Each emitted bitmap yields exactly one VideoChatStreamType; period and timeUnit are passed
     * straight to the grabber's interval.
     */
    fun process(surfaceViewRenderer: SurfaceViewRenderer, period: Long, timeUnit: TimeUnit): Flowable<VideoChatStreamType> {
        val screenshotGrabber = RtcScreenshotGrabber(surfaceViewRenderer)
        return screenshotGrabber.grab(period, timeUnit).toFlowable(BackpressureStrategy.DROP).flatMapSingle { bitmap ->
            processBitmap(bitmap)
                    .subscribeOn(schedulerProvider.io())
        }.observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.computation())
    }

    private fun processBitmap(bitmap: Bitmap): Single<VideoChatStreamType> {
        // zip waits for both detectors, so one result costs as long as the slower detector, and an
        // error from either fails that frame's Single.
        return Single.zip(faceDetector.detectFaces(bitmap), nsfwDetector.detectNSFW(context, bitmap),
                BiFunction<FaceDetector.Result, NSFWDetector.Result, VideoChatStreamType> { faceDetectorResult, nsfwDetectorResult ->
                    when {
                        // Order matters: NSFW is checked first, so a frame that is both NSFW and
                        // faceless yields NSFW, not NO_FACE.
                        nsfwDetectorResult == NSFWDetector.Result.NSFW -> VideoChatStreamType.NSFW
                        faceDetectorResult == FaceDetector.Result.NO_FACE -> VideoChatStreamType.NO_FACE
                        else -> VideoChatStreamType.VISIBLE
                    }
                }
        )
    }
}
