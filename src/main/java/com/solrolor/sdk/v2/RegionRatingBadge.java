/*
 * Maps the badge of a region rating row to and from its Thrift integer through a static lookup map
 * that is filled when the class loads.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire values are 1 to 3; findByValue returns null for any other number, including 0.
 */
public enum RegionRatingBadge {
    SOCIALITE (1),
    STARLETTE (2),
    SUPERSTAR (3);

    private final int value;

    private RegionRatingBadge(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Must list every constant, because a constant left out here decodes as null.
     */
    private static final Map<Integer, RegionRatingBadge> map = new HashMap<Integer, RegionRatingBadge>();
    static {
        map.put(1, SOCIALITE);
        map.put(2, STARLETTE);
        map.put(3, SUPERSTAR);
    }

    public static RegionRatingBadge findByValue(int value) {
        return map.get(value);
    }
}
