package com.solrolor.videochat.observer;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * SdpObserver with empty callbacks; subclasses override only what they need.
 */
public class AppSdpObserver implements SdpObserver {

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
    }

    /**
     * Failures are dropped silently unless a subclass overrides this. Nothing logs the error
     * string here.
     */
    @Override
    public void onCreateFailure(String error) {
    }

    @Override
    public void onSetFailure(String error) {
    }
}
