/*
 * Reports a press on a profile list item as a UI_EVENT with the label and the user id.
 */
package com.solrolor.report.model;

public class ProfileListPressEvent extends Event {
    public ProfileListPressEvent(long user_id, String label) {
        super("UI_EVENT");
        setLabel(label);
        setUser_id(user_id);
    }

    public void setLabel(String label) {
        if (label == null) {
            map.remove("label");
        } else {
            map.put("label", label);
        }
    }

    /**
     * There is no null check, so a null Long passed directly goes to map.put.
     */
    public void setUser_id(Long user_id) {
        map.put("user_id", user_id);
    }
}
