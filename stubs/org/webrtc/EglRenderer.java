// Stand-in for WebRTC's org.webrtc.EglRenderer (google-webrtc, not served): only its frame
// listener type is used.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
