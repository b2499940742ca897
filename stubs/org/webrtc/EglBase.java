// Stand-in for WebRTC's org.webrtc.EglBase (google-webrtc, not served): hands out an EGL context
// handle that nothing renders with.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();
}
