// Stand-in for WebRTC's org.webrtc.DefaultVideoDecoderFactory (google-webrtc, not served): no
// decoder runs here.
package org.webrtc;

public class DefaultVideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
