/*
 * Links a user id to a ChatClient.ChatStatus value, both set once at construction and read through
 * public final fields.
 */
package com.solrolor.xmpp.events;

import com.solrolor.xmpp.ChatClient;

public class PresenceEvent {

    public final String userId;
    public final ChatClient.ChatStatus status;

    public PresenceEvent(String userId, ChatClient.ChatStatus status) {
        this.userId = userId;
        this.status = status;
    }
}
