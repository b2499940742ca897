/*
 * An immutable event that pairs a sender id with a boxed typing flag, which may be null.
 */
package com.solrolor.chat.events;

public class ChatTypingEvent {
    public final String senderId;
    public final Boolean typing;

    public ChatTypingEvent(String senderId, Boolean typing) {
        this.senderId = senderId;
        this.typing = typing;
    }
}
