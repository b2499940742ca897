/*
 * Pairs a group chat user name with a status string; MucPresenceListener fills status with
 * "online" or "offline".
 */
package com.solrolor.xmpp.events;

public class MucPresenceEvent {

    public final String user;
    public final String status;

    public MucPresenceEvent(String user, String status) {
        this.user = user;
        this.status = status;
    }
}
