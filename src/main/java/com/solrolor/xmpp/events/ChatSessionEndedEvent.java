/*
 * Carries the id of the user whose chat session ended, fixed once constructed.
 */
package com.solrolor.xmpp.events;

public class ChatSessionEndedEvent {

    public final String userId;

    public ChatSessionEndedEvent(String userId) {
        this.userId = userId;
    }
}
