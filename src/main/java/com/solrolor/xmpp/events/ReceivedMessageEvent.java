/*
 * Wraps one received SolrolorMessage entity so it can be passed on as a single event object.
 */
package com.solrolor.xmpp.events;

import com.solrolor.ormlite.entity.SolrolorMessage;

public class ReceivedMessageEvent {

    public final SolrolorMessage message;

    public ReceivedMessageEvent(SolrolorMessage message) {
        this.message = message;
    }

}
