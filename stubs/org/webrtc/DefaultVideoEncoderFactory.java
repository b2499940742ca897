// Stand-in for WebRTC's org.webrtc.DefaultVideoEncoderFactory (google-webrtc, not served): no
// encoder runs here.
package org.webrtc;

public class DefaultVideoEncoderFactory {

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
