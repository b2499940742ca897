/*
 * Maps the wire integers 1 and 2 to notification kinds and back. getValue gives the integer to
 * send, and findByValue turns a received integer into a constant. Any other number gives null.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum XmppNotificationType {
    SINGLE_CHAT(1),
    SINGLE_CHAT_OFFLINE(2)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, XmppNotificationType> map = new HashMap<>();
    static {
        map.put(1, SINGLE_CHAT);
        map.put(2, SINGLE_CHAT_OFFLINE);
    }

    XmppNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static XmppNotificationType findByValue(int value) {
        return map.get(value);
    }
}
