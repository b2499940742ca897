// Stand-in for WebRTC's org.webrtc.VideoSink (google-webrtc, not served): a receiver of video.
package org.webrtc;

public interface VideoSink {
}
