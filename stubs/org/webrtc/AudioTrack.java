// Stand-in for WebRTC's org.webrtc.AudioTrack (google-webrtc, not served): its id and the enabled
// flag only.
package org.webrtc;

public class AudioTrack {
    final String id;
    private boolean enabled = true;

    AudioTrack(String id) {
        this.id = id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
