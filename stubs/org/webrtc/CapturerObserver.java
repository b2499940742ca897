// Stand-in for WebRTC's org.webrtc.CapturerObserver (google-webrtc, not served): where a capturer
// would hand its frames; no frame is captured here.
package org.webrtc;

public interface CapturerObserver {
}
