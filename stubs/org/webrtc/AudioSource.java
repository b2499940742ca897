// Stand-in for WebRTC's org.webrtc.AudioSource (google-webrtc, not served): no microphone is read.
package org.webrtc;

public class AudioSource {
}
