/*
 * An immutable event that carries the id of the user whose chat session started.
 */
package com.solrolor.chat.events;

public class ChatSessionStartedEvent {
    public final String userId;

    public ChatSessionStartedEvent(String userId) {
        this.userId = userId;
    }
}
