/*
 * Names a room and a participant who joined it; MucParticipantStatusListener posts it with the
 * room address and the part of the participant address after its last slash.
 */
package com.solrolor.xmpp.events;

public class ParticipantJoinedEvent {

    public final String group;
    public final String participantId;

    public ParticipantJoinedEvent(String group, String participantId) {
        this.group = group;
        this.participantId = participantId;
    }
}
