// Stand-in for WebRTC's org.webrtc.RendererCommon (google-webrtc, not served): the renderer
// events type only; no renderer sends events here.
package org.webrtc;

public class RendererCommon {

    public interface RendererEvents {
    }
}
