package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Why a profile is hidden from other users.
 */
public enum InvisibilityReason {
    PAUSED(1),
    NO_FACE_ON_AVATAR(2),
    MATCHMAKER(3);

    private static final Map<Integer, InvisibilityReason> map = new HashMap<>();

    static {
        for (InvisibilityReason item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    InvisibilityReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static InvisibilityReason findByValue(int value) {
        return map.get(value);
    }
}
