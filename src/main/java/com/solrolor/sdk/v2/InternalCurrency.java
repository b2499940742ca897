/*
 * Two in-app currencies, each tied to a fixed wire number, with a reverse lookup from that number
 * to the constant.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum InternalCurrency {
    /**
     * Points.
     */
    POINTS(1),
    /**
     * Gems.
     */
    GEMS(2);

    private static final Map<Integer, InternalCurrency> map = new HashMap<>();

    static {
        map.put(POINTS.value, POINTS);
        map.put(GEMS.value, GEMS);
    }

    private final int value;

    private InternalCurrency(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number but 1 or 2, so findByValue(3) yields null.
     */
    public static InternalCurrency findByValue(int value) {
        return map.get(value);
    }
}
