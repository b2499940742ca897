/*
 * A UI_EVENT with a single contact_id entry, built the same way as AcceptWinkEvent; a null id
 * leaves the key absent.
 */
package com.solrolor.report.model;

/**
 * Someone wink has been deleted/rejected event
 */
public class DeleteWinkEvent extends Event {
    public DeleteWinkEvent(String contact_id) {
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
