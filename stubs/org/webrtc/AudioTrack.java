// Stand-in for WebRTC's org.webrtc.AudioTrack (google-webrtc, not served): the enabled flag only.
package org.webrtc;

public class AudioTrack {
    private boolean enabled = true;

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
