/*
 * Turns a renderer into a periodic Bitmap stream: each interval tick on the io scheduler requests
 * the next rendered frame, and the bitmaps are delivered on the main thread.
 */
package com.solrolor.videochat.webrtc.common

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.webrtc.SurfaceViewRenderer

class RtcScreenshotGrabber constructor(private val renderer: SurfaceViewRenderer) {

    fun grab(period: Long, timeUnit: TimeUnit): Observable<Bitmap> {

        return Observable.interval(period, timeUnit, Schedulers.io())
                .flatMapSingle {
                    RtcVideoFrameObservable(renderer)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
