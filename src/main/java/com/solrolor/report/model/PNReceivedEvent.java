/*
 * Records a received push notification as a UI_EVENT, filling the inherited map through seven
 * setters called from the constructor. Every string field follows one rule: null removes the key
 * and anything else overwrites it, so missing data simply leaves keys out. medium is an int and is
 * always present.
 */
package com.solrolor.report.model;

public class PNReceivedEvent extends Event {

    public PNReceivedEvent(final String code, final String locale, final int medium, final String notification_id, final String from_id, final String message, final String type) {

        super("UI_EVENT");

        setType(type);
        setFromId(from_id);
        setMedium(medium);
        setMessage(message);
        setCode(code);
        setLocale(locale);
        // Map keys use camelCase (fromId, notificationId) while the parameters use underscores.
        // Readers of the map see only the camelCase names.
        setNotificationId(notification_id);
    }



    public void setType(final String type) {

        if(type == null) map.remove("type");
        else map.put("type", type);
    }


    public void setFromId(final String from_id) {

        if(from_id == null) map.remove("fromId");
        else map.put("fromId", from_id);
    }


    public void setMedium(final int medium) {

        map.put("medium", medium);
    }


    public void setMessage(final String message) {

        if(message == null) map.remove("message");
        else map.put("message", message);
    }


    public void setCode(final String code) {

        if(code == null) map.remove("code");
        else map.put("code", code);
    }


    public void setLocale(final String locale) {

        if(locale == null) map.remove("locale");
        else map.put("locale", locale);
    }


    public void setNotificationId(final String notification_id) {

        if(notification_id == null) map.remove("notificationId");
        else map.put("notificationId", notification_id);
    }
}
