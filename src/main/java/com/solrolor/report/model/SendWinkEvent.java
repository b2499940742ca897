/*
 * Marks sending a wink as a UI_EVENT with no payload, unlike the received-wink event, which
 * carries a contact id.
 */
package com.solrolor.report.model;

public class SendWinkEvent extends Event {
    public SendWinkEvent() {
        super("UI_EVENT");
    }
}
