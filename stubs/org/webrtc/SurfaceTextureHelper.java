// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper (google-webrtc, not served): no texture
// or capture thread is made.
package org.webrtc;

public class SurfaceTextureHelper {

    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }
}
