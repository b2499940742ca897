/*
 * Reports whether a search is still running or complete, decoded from its Thrift integer through a
 * map.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum SearchState {
    IN_PROGRESS(1),
    COMPLETE(2);

    private static final Map<Integer, SearchState> map = new HashMap<>();

    static {
        // Built from values() in the static block, so a new constant is mapped without a separate
        // put.
        for (SearchState item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    SearchState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static SearchState findByValue(int value) {
        return map.get(value);
    }
}
