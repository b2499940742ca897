// Stand-in for WebRTC's org.webrtc.MediaStream (google-webrtc, not served): a stream's track lists.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
