// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (google-webrtc, not served).
package org.webrtc;

import android.content.Context;

public interface CameraVideoCapturer {

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    /**
     * Empty here; the library's handler declares camera open, error and close callbacks.
     */
    interface CameraEventsHandler {
    }
}
