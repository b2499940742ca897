/*
 * An immutable event that holds a SolrolorMessage and a string naming the chat client type. The
 * constructor takes the message first and the client type second.
 */
package com.solrolor.chat.events;

import com.solrolor.room.entity.SolrolorMessage;

public class ReceivedMessageEvent {
    public final String chatClientType;
    public final SolrolorMessage message;

    public ReceivedMessageEvent(SolrolorMessage solrolorMessage, String chatClientType) {
        this.message = solrolorMessage;
        this.chatClientType = chatClientType;
    }
}
