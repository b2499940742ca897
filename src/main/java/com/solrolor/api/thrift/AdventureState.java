/*
 * Thrift enum of adventure states with wire values 1 to 5. findByValue resolves a wire value
 * through a static map and returns null for unmapped values such as 0 or 6, so callers must handle
 * null.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum AdventureState {

    PENDING(1),

    CANCELLED(2),

    APPROVED(3),

    REJECTED(4),

    SUSPENDED(5);

    private final int value;

    AdventureState(int value) {
        this.value = value;
    }

    /**
     * Get a type(int) variable that's assigned to associated data.
     */
    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, AdventureState> map = new HashMap<Integer, AdventureState>();
    static {
        map.put(1, PENDING);
        map.put(2, CANCELLED);
        map.put(3, APPROVED);
        map.put(4, REJECTED);
        map.put(5, SUSPENDED);
    }

    public static AdventureState findByValue(int value) {
        return map.get(value);
    }

}
