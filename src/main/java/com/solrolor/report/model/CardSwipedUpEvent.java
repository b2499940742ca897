/*
 * A UI_EVENT that stores a friend string under the friend key and drops that key when the string
 * is null.
 */
package com.solrolor.report.model;

/**
 * Swipe up card event
 */
public class CardSwipedUpEvent extends Event {
    public CardSwipedUpEvent(String friend) {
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
