/*
 * An enum of the kinds of stored binary object, sent as the ints 1 to 3.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum BinaryObjectType {
    USER_AVATAR(1),
    USER_PHOTO(2),
    VIDEO_CHAT(3);

    private static final Map<Integer, BinaryObjectType> map = new HashMap<>();

    static {
        // Filling the map from values() keeps the lookup in step with the constants:
        // findByValue(3) gives VIDEO_CHAT, and findByValue(0) gives null.
        for (BinaryObjectType item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    BinaryObjectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static BinaryObjectType findByValue(int value) {
        return map.get(value);
    }
}
