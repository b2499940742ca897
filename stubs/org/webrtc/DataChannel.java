// Stand-in for WebRTC's org.webrtc.DataChannel (google-webrtc, not served): named in observer
// callbacks only.
package org.webrtc;

public class DataChannel {
}
