/*
 * An enum of the image sizes a device may request, each sent as its int.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum BinaryDimensions {
    FULL_SIZE(1),
    THUMBNAIL(2);

    private static final Map<Integer, BinaryDimensions> map = new HashMap<>();

    static {
        // The map is filled from values(), so a new constant becomes decodable without editing
        // this block; two constants sharing a number would leave only the later one.
        for (BinaryDimensions item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    BinaryDimensions(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static BinaryDimensions findByValue(int value) {
        return map.get(value);
    }
}
