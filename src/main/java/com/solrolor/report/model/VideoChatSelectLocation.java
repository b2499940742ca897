/*
 * Records a "UI_EVENT" with one "location" string; a null location removes the key instead of
 * storing null.
 */
package com.solrolor.report.model;

public class VideoChatSelectLocation extends Event {

    public VideoChatSelectLocation(String location) {
        super("UI_EVENT");

        setLocation(location);
    }

    public void setLocation(String value) {
        if(null == value) {
            map.remove("location");
        } else {
            map.put("location", value);
        }
    }
}
