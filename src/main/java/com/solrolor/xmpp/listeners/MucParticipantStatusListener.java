/*
 * Listens to participant changes in one MultiUserChat room and, on each join, posts a
 * ParticipantJoinedEvent carrying the room address and the part of the participant address after
 * its last slash. The leave and kick callbacks only defer to the default listener.
 */
package com.solrolor.xmpp.listeners;

import com.solrolor.bus.BusProvider;
import com.solrolor.xmpp.events.ParticipantJoinedEvent;

import org.jivesoftware.smackx.muc.DefaultParticipantStatusListener;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class MucParticipantStatusListener extends DefaultParticipantStatusListener {

    private final BusProvider busProvider;
    private final MultiUserChat room;

    public MucParticipantStatusListener(MultiUserChat room, BusProvider busProvider) {
        this.busProvider = busProvider;
        this.room = room;
    }

    @Override
    public void joined(String participantId) {
        super.joined(participantId);

        // A participant address without a slash yields null, and no event is posted.
        String memberId = getMemberId(participantId);
        if (memberId != null) {
            busProvider.post(new ParticipantJoinedEvent(room.getRoom(), memberId));
        }
    }

    @Override
    public void left(String s) {
        super.left(s);
    }

    @Override
    public void kicked(String participant, String actor, String reason) {
        super.kicked(participant, actor, reason);
    }

    private String getMemberId(String memberUri){
        // 47 is the character code of '/', so "a@b/c" gives "c".
        int lastOccurrenceOfForwardSlash = memberUri.lastIndexOf(47);
        return -1 == lastOccurrenceOfForwardSlash ? null : memberUri.substring(lastOccurrenceOfForwardSlash + 1, memberUri.length());
    }
}
