/*
 * Builds a Camera2 capturer for the first camera the enumerator reports as front-facing.
 */
package com.solrolor.videochat.webrtc.common

import android.content.Context
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer

class RTCVideoCapturerCreator constructor(private val context: Context) {

    fun createVideoCapturer(context: Context): CameraVideoCapturer {
        val enumerator = Camera2Enumerator(context)
        // Throws IllegalStateException if no front-facing device exists or createCapturer returns
        // null.
        return enumerator.deviceNames.firstOrNull { deviceName ->
            enumerator.isFrontFacing(deviceName)
        }?.let { name ->
            enumerator.createCapturer(name, null)
        } ?: throw IllegalStateException()
    }
}
