/*
 * Carries the Smack MultiUserChat object for a room that was joined.
 */
package com.solrolor.xmpp.events;

import org.jivesoftware.smackx.muc.MultiUserChat;

public class RoomJoinedEvent{

    public final MultiUserChat room;

    public RoomJoinedEvent(MultiUserChat room) {
        this.room = room;
    }
}
