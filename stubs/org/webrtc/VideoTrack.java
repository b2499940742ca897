// Stand-in for WebRTC's org.webrtc.VideoTrack (google-webrtc, not served): keeps the sinks that
// frames would go to; no frames are decoded here.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
