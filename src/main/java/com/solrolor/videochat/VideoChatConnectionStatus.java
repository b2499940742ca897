/*
 * Defines four video chat connection states as plain constants with no fields or behaviour.
 */
package com.solrolor.videochat;

public enum VideoChatConnectionStatus {
    DISCONNECTED,
    JOIN,
    READY,
    PAUSE
}
