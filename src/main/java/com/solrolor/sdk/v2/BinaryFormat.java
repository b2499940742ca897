/*
 * An enum of image encodings, each sent as its int; JPEG, with the value 1, is the only one.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum BinaryFormat {
    JPEG(1);

    private static final Map<Integer, BinaryFormat> map = new HashMap<>();

    static {
        // Because the map is built from values(), findByValue(1) gives JPEG and every other number
        // gives null.
        for (BinaryFormat item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    BinaryFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static BinaryFormat findByValue(int value) {
        return map.get(value);
    }
}
