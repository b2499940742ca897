// Stand-in for WebRTC's org.webrtc.PeerConnection (google-webrtc, not served). No media engine runs
// behind it: it keeps the local streams and the local and remote descriptions, writes a plain SDP
// text from them (one m-section per kind, one "a=msid:<stream> <track>" line per track), gathers
// one host candidate per m-section once a local description is set, announces the remote streams
// named in a remote description, and reports CONNECTED once both descriptions and a remote
// candidate are in. Everything runs in call order on the factory's signalling thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Observer callbacks the real engine makes that this stub never does: onRenegotiationNeeded,
 * onAddTrack, onRemoveStream, onDataChannel, onIceCandidatesRemoved,
 * onIceConnectionReceivingChange, and ICE states other than CONNECTED; no media is sent or
 * received.
 */
public class PeerConnection {

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onConnectionChange(PeerConnectionState newState) {
        }
    }

    public static class IceServer {
        final String uri;
        final String username;
        final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    private static final String[] KINDS = {"audio", "video"};

    private final Executor signalingThread;
    private final Observer observer;
    private final long sessionId = System.nanoTime();
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Set<String> remoteStreamIds = new HashSet<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private int sdpVersion;
    private boolean gathered;
    private boolean connected;

    PeerConnection(Executor signalingThread, Observer observer) {
        this.signalingThread = signalingThread;
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        signalingThread.execute(() -> localStreams.add(stream));
        return true;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (signalingState == SignalingState.CLOSED) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            List<String> kinds = new ArrayList<>();
            for (String kind : KINDS) {
                if (hasLocalTrack(kind) || wantsToReceive(constraints, kind)) {
                    kinds.add(kind);
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeSdp(kinds)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signalingThread.execute(() -> {
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called in wrong state: " + signalingState);
                return;
            }
            List<String> kinds = new ArrayList<>();
            for (String line : remoteDescription.description.split("\r?\n")) {
                if (line.startsWith("m=")) {
                    kinds.add(line.substring(2).split(" ")[0]);
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, writeSdp(kinds)));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            SignalingState next = nextState(true, description.type);
            if (next == null) {
                sdpObserver.onSetFailure("SetLocalDescription called in wrong state: " + signalingState);
                return;
            }
            localDescription = description;
            changeSignalingState(next);
            sdpObserver.onSetSuccess();
            gatherCandidates();
            checkConnected();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signalingThread.execute(() -> {
            SignalingState next = nextState(false, description.type);
            if (next == null) {
                sdpObserver.onSetFailure("SetRemoteDescription called in wrong state: " + signalingState);
                return;
            }
            remoteDescription = description;
            changeSignalingState(next);
            addRemoteStreams(description.description);
            sdpObserver.onSetSuccess();
            checkConnected();
        });
    }

    /**
     * Answers at once; the candidate is applied on the signalling thread and, as in the real
     * engine, dropped when no remote description is set yet.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        signalingThread.execute(() -> {
            if (remoteDescription != null && signalingState != SignalingState.CLOSED) {
                remoteCandidates.add(candidate);
                checkConnected();
            }
        });
        return true;
    }

    public void close() {
        // The real close also reports the CLOSED states to the observer; here the state changes
        // silently, and later offers, answers and descriptions fail while candidates are dropped.
        signalingThread.execute(() -> signalingState = SignalingState.CLOSED);
    }

    public void removeStream(MediaStream stream) {
        signalingThread.execute(() -> localStreams.remove(stream));
    }

    /**
     * As in the real engine: closes the connection and lets go of the local streams still added.
     */
    public void dispose() {
        close();
        signalingThread.execute(localStreams::clear);
    }

    private boolean hasLocalTrack(String kind) {
        for (MediaStream stream : localStreams) {
            if (!(kind.equals("audio") ? stream.audioTracks : stream.videoTracks).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static boolean wantsToReceive(MediaConstraints constraints, String kind) {
        String key = kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo";
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.key.equals(key) && pair.value.equals("true")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Real descriptions also carry ICE credentials, a DTLS fingerprint and the negotiated codecs;
     * this text holds only the session lines and, per kind, an m-line with payload type 0, its mid
     * and the msid lines.
     */
    private String writeSdp(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(sessionId).append(' ').append(++sdpVersion)
                .append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String kind : kinds) {
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF 0\r\na=mid:").append(kind).append("\r\n");
            for (MediaStream stream : localStreams) {
                if (kind.equals("audio")) {
                    for (AudioTrack track : stream.audioTracks) {
                        sdp.append("a=msid:").append(stream.id).append(' ').append(track.id).append("\r\n");
                    }
                } else {
                    for (VideoTrack track : stream.videoTracks) {
                        sdp.append("a=msid:").append(stream.id).append(' ').append(track.id).append("\r\n");
                    }
                }
            }
        }
        return sdp.toString();
    }

    /**
     * The state an offer or answer leads to, or null where the real engine refuses it.
     */
    private SignalingState nextState(boolean local, SessionDescription.Type type) {
        if (type == SessionDescription.Type.OFFER) {
            SignalingState offered = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
            return signalingState == SignalingState.STABLE || signalingState == offered ? offered : null;
        }
        SignalingState awaiting = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
        SignalingState provisional = local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
        if (signalingState != awaiting && signalingState != provisional) {
            return null;
        }
        return type == SessionDescription.Type.ANSWER ? SignalingState.STABLE : provisional;
    }

    private void changeSignalingState(SignalingState next) {
        if (next != signalingState) {
            signalingState = next;
            observer.onSignalingChange(next);
        }
    }

    /**
     * The real engine gathers from the device's network interfaces; here each a=mid line gets one
     * loopback host candidate, port 50000 plus its index, reported at once and only for the first
     * local description.
     */
    private void gatherCandidates() {
        if (gathered) {
            return;
        }
        gathered = true;
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        int index = 0;
        for (String line : localDescription.description.split("\r?\n")) {
            if (line.startsWith("a=mid:")) {
                observer.onIceCandidate(new IceCandidate(line.substring(6), index,
                        "candidate:" + (index + 1) + " 1 udp 2122260223 127.0.0.1 " + (50000 + index) + " typ host"));
                index++;
            }
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * Unlike the real engine, a stream id already announced is never announced again or removed,
     * so tracks a later description adds to it go unseen.
     */
    private void addRemoteStreams(String sdp) {
        Map<String, MediaStream> streams = new LinkedHashMap<>();
        String kind = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2).split(" ")[0];
            } else if (line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).split(" ");
                MediaStream stream = streams.computeIfAbsent(ids[0], MediaStream::new);
                if ("audio".equals(kind)) {
                    stream.addTrack(new AudioTrack(ids[1]));
                } else {
                    stream.addTrack(new VideoTrack(ids[1]));
                }
            }
        }
        for (MediaStream stream : streams.values()) {
            if (remoteStreamIds.add(stream.id)) {
                observer.onAddStream(stream);
            }
        }
    }

    /**
     * The real engine connects only after connectivity checks succeed; nothing is checked here,
     * and the flag never goes back to false.
     */
    private void checkConnected() {
        if (!connected && localDescription != null && remoteDescription != null && !remoteCandidates.isEmpty()) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        }
    }
}
