/*
 * Callbacks for video chat signalling: a match connection starting and then becoming established
 * (with a shouldCreateOffer flag), incoming WebRTC offer and answer descriptions, ICE candidates,
 * a skip with a reason string, and a like.
 */
package com.solrolor.videochat.signalling;

import com.solrolor.videochat.model.VideoChat;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignallingClientListener {
    void onConnectionStarted(VideoChat.BackendItem.Match match);
    void onConnectionEstablished(VideoChat.BackendItem.Match match, boolean shouldCreateOffer);
    void onOfferReceived(SessionDescription description);
    void onAnswerReceived(SessionDescription description);
    void onIceCandidateReceived(IceCandidate iceCandidate);
    void onSkip(String reason);
    void onLike(VideoChat.BackendItem.Match match);
}
