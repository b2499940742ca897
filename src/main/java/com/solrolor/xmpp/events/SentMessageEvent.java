/*
 * Records a sent message's body together with its recipient and sender ids, all fixed once
 * constructed.
 */
package com.solrolor.xmpp.events;

public class SentMessageEvent {

    public final String body;
    public final String toId;
    public final String fromId;

    public SentMessageEvent(String body, String toId, String fromId) {
        this.body = body;
        this.toId = toId;
        this.fromId = fromId;
    }
}
