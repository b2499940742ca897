/*
 * Gives PeerConnection.Observer callbacks empty bodies, except onRemoveStream, which writes an
 * error-level Timber log. Subclasses override only the events they handle, and any event left
 * alone is silently ignored.
 */
package com.solrolor.videochat.observer;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import timber.log.Timber;

public class PeerConnectionObserver implements PeerConnection.Observer {


    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    @Override
    public void onAddStream(MediaStream mediaStream) {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        // This only logs; the removed stream is not inspected or released. A subclass that needs
        // cleanup must override this method, and calling super will still write the log.
        Timber.e("gei, videoChat manager remove stream");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

    }

    @Override
    public void onRenegotiationNeeded() {

    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

    }
}
