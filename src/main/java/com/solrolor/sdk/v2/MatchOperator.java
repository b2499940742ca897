package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Operator of a {@link LabelsMatch}. No caller builds a label match yet, so no operator is named.
 */
public enum MatchOperator {
    ;

    private static final Map<Integer, MatchOperator> map = new HashMap<>();

    static {
        for (MatchOperator item : values()) {
            map.put(item.value, item);
        }
    }

    private final int value;

    MatchOperator(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static MatchOperator findByValue(int value) {
        return map.get(value);
    }
}
