/*
 * Reports an action taken on a notification as a UI_EVENT with the notification type and the
 * action id.
 */
package com.solrolor.report.model;

public class NotificationActionEvent extends Event {
    /**
     * Both arguments are strings; a null one leaves its key out, and swapping them compiles.
     */
    public NotificationActionEvent(String type, String actionId) {
        super("UI_EVENT");
        setType(type);
        setActionId(actionId);
    }

    public void setType(String type) {
        if (type == null) {
            map.remove("type");
        } else {
            map.put("type", type);
        }
    }

    public void setActionId(String actionId) {
        if (actionId == null) {
            map.remove("actionId");
        } else {
            map.put("actionId", actionId);
        }
    }
}
