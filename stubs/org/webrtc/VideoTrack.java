// Stand-in for WebRTC's org.webrtc.VideoTrack (google-webrtc, not served): its id and the sinks
// that frames would go to; no frames are decoded here.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    final String id;
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        this.id = id;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
