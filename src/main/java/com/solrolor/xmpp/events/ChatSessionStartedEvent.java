/*
 * Carries the id of the user whose chat session started, fixed once constructed.
 */
package com.solrolor.xmpp.events;

public class ChatSessionStartedEvent {

    public final String userId;

    public ChatSessionStartedEvent(String userId) {
        this.userId = userId;
    }
}
