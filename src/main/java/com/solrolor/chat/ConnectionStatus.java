/*
 * Connection states, declared in order from disconnected through connecting to authenticated.
 */
package com.solrolor.chat;

public enum ConnectionStatus {
    DISCONNECTED,
    CONNECTING,
    AUTHENTICATED
}
