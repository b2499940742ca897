/*
 * Maps each action kind to a fixed integer and back; findByValue looks the number up in a table
 * filled once from every constant.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum UserActionType {
    LIKE(1),
    GIFT(2),
    GUESS(3),
    IMAGE_RATE(4);

    private static final Map<Integer, UserActionType> map = new HashMap<>();

    static {
        // The table is built from values(), so a new constant is found without editing this loop.
        for (UserActionType item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    UserActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static UserActionType findByValue(int value) {
        return map.get(value);
    }
}
