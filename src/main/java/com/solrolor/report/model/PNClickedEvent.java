/*
 * Reports a push-notification click as a UI_EVENT, keeping its fields in the inherited map. The
 * constructor routes every argument through a setter, so null strings leave their key absent while
 * mode is always stored.
 */
package com.solrolor.report.model;

public class PNClickedEvent extends Event {

    public PNClickedEvent(final String notification_id, final String code, final String type, final int mode) {

        super("UI_EVENT");

        setType(type);
        setCode(code);
        setNotificationId(notification_id);
        setMode(mode);
    }



    public void setType(final String type) {

        // Removing the key on null, rather than storing null, also clears a value written by an
        // earlier call.
        if(type == null) map.remove("type");
        else map.put("type", type);
    }


    public void setCode(final String code) {

        if(code == null) map.remove("code");
        else map.put("code", code);
    }


    public void setNotificationId(final String notification_id) {

        if(notification_id == null) map.remove("notificationId");
        else map.put("notificationId", notification_id);
    }


    public void setMode(final int mode) {

        map.put("mode", mode);
    }
}
