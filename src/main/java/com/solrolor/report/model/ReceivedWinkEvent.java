/*
 * Reports a received wink as a UI_EVENT carrying the contact id, which is removed from the map
 * when null.
 */
package com.solrolor.report.model;

public class ReceivedWinkEvent extends Event {

    public ReceivedWinkEvent(String contact_id) {
        super("UI_EVENT");
        setContact_id(contact_id);
    }

    public void setContact_id(String contact_id) {
        if (contact_id == null) {
            map.remove("contact_id");
        } else {
            map.put("contact_id", contact_id);
        }
    }
}
