/*
 * An immutable event with a message body, recipient and sender ids and a chat client type. The
 * constructor takes body, toId, fromId and then client type, an order that differs from the field
 * declarations.
 */
package com.solrolor.chat.events;

public class SentMessageEvent {
    public final String body;
    public final String chatClientType;
    public final String fromId;
    public final String toId;

    public SentMessageEvent(String body, String toId, String fromId, String chatClientType) {
        this.body = body;
        this.toId = toId;
        this.fromId = fromId;
        this.chatClientType = chatClientType;
    }
}
