// Stand-in for WebRTC's org.webrtc.VideoSource (google-webrtc, not served): a source with the
// observer that a capturer feeds.
package org.webrtc;

public class VideoSource {
    private final CapturerObserver capturerObserver = new CapturerObserver() {
    };

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}
