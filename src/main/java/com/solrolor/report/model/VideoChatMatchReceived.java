/*
 * Records an "APP_EVENT" with the matched user's id, boxed to Long, under "matchUserId".
 */
package com.solrolor.report.model;

public class VideoChatMatchReceived extends Event {

    public VideoChatMatchReceived(long matchUserId) {
        super("APP_EVENT");

        setMatchUserId(matchUserId);
    }

    public void setMatchUserId(Long value) {
        map.put("matchUserId", value);
    }
}
