// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (google-webrtc, not served).
package org.webrtc;

public interface CameraVideoCapturer {

    interface CameraEventsHandler {
    }
}
