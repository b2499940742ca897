// Stand-in for WebRTC's org.webrtc.RtpReceiver (google-webrtc, not served): named in observer
// callbacks only.
package org.webrtc;

public class RtpReceiver {
}
