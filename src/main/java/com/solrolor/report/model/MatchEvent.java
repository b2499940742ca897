/*
 * Reports a match as a UI_EVENT naming the friend; the friend key is removed when null.
 */
package com.solrolor.report.model;

public class MatchEvent extends Event {
    public MatchEvent(String friend) {
        super("UI_EVENT");
        setFriend(friend);
    }

    public void setFriend(String friend) {
        if (friend == null) {
            map.remove("friend");
        } else {
            map.put("friend", friend);
        }
    }
}
