/*
 * Builds a UI_EVENT naming the blocked user, the fixed event name MatchBlocked, and the screen
 * name at construction time.
 */
package com.solrolor.report.model;

public class MatchBlockedEvent extends Event {

    public MatchBlockedEvent(java.lang.String user_blocked) {
        super("UI_EVENT");
        setUser_blocked(user_blocked);
        setEvent("MatchBlocked");
        // Set last, from LoggerHelper.getTopScreenName(); a null result removes the screenName
        // key.
        setScreenName(LoggerHelper.getTopScreenName());
    }

    public void setEvent(java.lang.String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Null removes user_blocked, so an event built with null keeps only the event and screen name.
     */
    public void setUser_blocked(java.lang.String user_blocked) {
        if (user_blocked == null) {
            map.remove("user_blocked");
        } else {
            map.put("user_blocked", user_blocked);
        }
    }

    public void setScreenName(java.lang.String screenName) {
        if (screenName == null) {
            map.remove("screenName");
        } else {
            map.put("screenName", screenName);
        }
    }

}
