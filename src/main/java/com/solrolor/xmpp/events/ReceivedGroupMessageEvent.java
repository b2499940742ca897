/*
 * Posted on the bus by MucMessageListener after a group message is newly stored: group is the room
 * address before the last slash, sender the part after it, and message the saved entity.
 */
package com.solrolor.xmpp.events;

import com.solrolor.ormlite.entity.SolrolorMessage;

public class ReceivedGroupMessageEvent {

    public final String group;
    public final String sender;
    public final SolrolorMessage message;

    public ReceivedGroupMessageEvent(String group, String sender, SolrolorMessage message) {
        this.group = group;
        this.sender = sender;
        this.message = message;
    }
}
