/*
 * An immutable event that pairs a user id with a ChatStatus; the constructor takes the id first,
 * then the status.
 */
package com.solrolor.chat.events;

import com.solrolor.chat.ChatStatus;

public class PresenceEvent {
    public final ChatStatus status;
    public final String userId;

    public PresenceEvent(String userId, ChatStatus chatStatus) {
        this.userId = userId;
        this.status = chatStatus;
    }
}
