/*
 * Turns presence stanzas into MucPresenceEvents on the bus, naming the user by the part of the
 * from address after its last slash. Status is reduced to "online" when the presence is available
 * and "offline" otherwise.
 */
package com.solrolor.xmpp.listeners;

import com.solrolor.bus.BusProvider;
import com.solrolor.xmpp.events.MucPresenceEvent;

import org.jivesoftware.smack.PresenceListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

public class MucPresenceListener implements PresenceListener, StanzaListener {

    private final BusProvider bus;

    public MucPresenceListener(BusProvider busProvider) {
        bus = busProvider;
    }

    @Override
    public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {
        // Non-presence stanzas are ignored, so the object can also be registered as a general
        // stanza listener.
        if (stanza instanceof Presence) {
            Presence presence = (Presence)stanza;
            processPresence(presence);
        }
    }

    @Override
    public void processPresence(Presence presence) {
        int lastOccurrenceOfForwardSlash = presence.getFrom().lastIndexOf(47);
        // An address without a slash posts nothing; "a@b/c" posts user "c".
        if (-1 != lastOccurrenceOfForwardSlash) {
            String user= presence.getFrom().substring(lastOccurrenceOfForwardSlash + 1, presence.getFrom().length());
            bus.post(new MucPresenceEvent(user, presence.isAvailable() ? "online" : "offline"));
        }
    }
}
