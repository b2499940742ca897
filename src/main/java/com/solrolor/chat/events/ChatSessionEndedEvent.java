/*
 * An immutable event that carries the id of the user whose chat session ended.
 */
package com.solrolor.chat.events;

public class ChatSessionEndedEvent {
    public final String userId;

    public ChatSessionEndedEvent(String userId) {
        this.userId = userId;
    }
}
