/*
 * Two-state connection flag, CONNECTED or DISCONNECTED, with no intermediate state.
 */
package com.solrolor.videochat.pubnub;

public enum RTCPubnubConnectionStatus {
    CONNECTED,
    DISCONNECTED
}
