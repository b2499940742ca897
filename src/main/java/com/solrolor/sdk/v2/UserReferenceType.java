package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * LIKE 1, DISLIKE 2, BLOCK 3 and MATCH 4 are wire values; reordering constants is harmless,
 * changing the numbers is not.
 */
public enum UserReferenceType {
    LIKE(1),
    DISLIKE(2),
    BLOCK(3),
    MATCH(4);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, UserReferenceType> map =
            new HashMap<>();

    static {
        map.put(1, LIKE);
        map.put(2, DISLIKE);
        map.put(3, BLOCK);
        map.put(4, MATCH);
    }

    private final int value;

    UserReferenceType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static UserReferenceType findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
