package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Integer values are the Thrift wire values; each new constant also needs a matching map entry, or
 * findByValue returns null for it.
 */
public enum SearchBucket {
    BASE(1),
    SUGGESTIONS(2),
    SPECIALS(3);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, SearchBucket> map =
            new HashMap<>();

    static {
        map.put(1, BASE);
        map.put(2, SUGGESTIONS);
        map.put(3, SPECIALS);
    }

    private final int value;

    SearchBucket(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static SearchBucket findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
