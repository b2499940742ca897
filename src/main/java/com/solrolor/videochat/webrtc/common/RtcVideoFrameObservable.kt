/*
 * Wraps a single frame capture as a Single: subscribing registers a frame listener at scale 1.0f
 * on the renderer and emits the bitmap it receives. Disposing removes the listener, and
 * MainThreadDisposable runs that removal on the main thread.
 */
package com.solrolor.videochat.webrtc.common

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.MainThreadDisposable
import org.webrtc.EglRenderer
import org.webrtc.SurfaceViewRenderer

class RtcVideoFrameObservable (private val renderer: SurfaceViewRenderer) : Single<Bitmap>() {

    override fun subscribeActual(observer: SingleObserver<in Bitmap>) {
        val listener = Listener(renderer, observer)
        // onSubscribe is called before registering, so the observer can dispose before any frame
        // arrives.
        observer.onSubscribe(listener)
        renderer.addFrameListener(listener, 1.0f)
    }

    class Listener constructor(
            private val renderer: SurfaceViewRenderer,
            private val observer: SingleObserver<in Bitmap>
    ) : MainThreadDisposable(), EglRenderer.FrameListener {

        override fun onFrame(bitmap: Bitmap?) {
            observer.onSuccess(bitmap!!)
        }

        override fun onDispose() {
            renderer.removeFrameListener(this)
        }
    }
}
