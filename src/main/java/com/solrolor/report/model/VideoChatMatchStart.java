/*
 * Records a "UI_EVENT" storing the matched user's id, boxed to Long, under "matchUserId".
 */
package com.solrolor.report.model;

public class VideoChatMatchStart extends Event {

    public VideoChatMatchStart(long matchUserId) {
        super("UI_EVENT");

        setMatchUserId(matchUserId);
    }

    public void setMatchUserId(Long value) {
        map.put("matchUserId", value);
    }
}
