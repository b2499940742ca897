/*
 * Maps the two push priorities to their wire integers, 1 for NORMAL and 2 for HIGH.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum PushMessagePriority {

    NORMAL(1),
    HIGH(2);

    private final int value;

    private PushMessagePriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, PushMessagePriority> map = new HashMap<Integer, PushMessagePriority>();
    static {
        map.put(1, NORMAL);
        map.put(2, HIGH);
    }

    /**
     * Returns null for any integer other than 1 or 2.
     */
    public static PushMessagePriority findByValue(int value) {
        return map.get(value);
    }
}
