/*
 * Encodes a review outcome as ACCEPTED 0 or REJECTED 1. Numbering starts at 0 here, unlike the
 * other enums, so findByValue(0) is valid and returns ACCEPTED.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum ReviewResult {
 ACCEPTED (0),
 REJECTED (1);

    private final int value;

    private ReviewResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, ReviewResult> map = new HashMap<Integer, ReviewResult>();
    static {
        map.put(0, ACCEPTED);
        map.put(1, REJECTED);
    }

    public static ReviewResult findByValue(int value) {
        return map.get(value);
    }
}
