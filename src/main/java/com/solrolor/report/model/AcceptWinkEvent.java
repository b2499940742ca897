/*
 * Records a UI_EVENT that carries one contact_id entry in the inherited map; the key is left
 * absent when the id is null.
 */
package com.solrolor.report.model;

/**
 * Wink has been accepted event
 */
public class AcceptWinkEvent extends Event {
    public AcceptWinkEvent(String contact_id) {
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
