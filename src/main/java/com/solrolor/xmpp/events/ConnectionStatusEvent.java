/*
 * Wraps one ChatClient.ConnectionStatus value so a connection change can travel as a single
 * object.
 */
package com.solrolor.xmpp.events;

import com.solrolor.xmpp.ChatClient;

public class ConnectionStatusEvent {

    public final ChatClient.ConnectionStatus status;

    public ConnectionStatusEvent(ChatClient.ConnectionStatus status) {
        this.status = status;
    }
}
