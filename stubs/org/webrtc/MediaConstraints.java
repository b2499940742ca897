// Stand-in for WebRTC's org.webrtc.MediaConstraints (google-webrtc, not served): the mandatory
// key/value pairs; PeerConnection reads OfferToReceiveAudio/Video from them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {

    public static class KeyValuePair {
        final String key;
        final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
}
