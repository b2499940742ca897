/*
 * An immutable event that wraps a single ConnectionStatus value; the constructor stores it without
 * a null check.
 */
package com.solrolor.chat.events;

import com.solrolor.chat.ConnectionStatus;

public class ConnectionStatusEvent {
    public final ConnectionStatus status;

    public ConnectionStatusEvent(ConnectionStatus connectionStatus) {
        this.status = connectionStatus;
    }
}
