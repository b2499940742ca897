package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

/**
 * ASC is 1 and DESC is 2; zero or any other integer makes findByValue return null.
 */
public enum SortOrder {
    ASC(1),
    DESC(2);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, SortOrder> map =
            new HashMap<>();

    static {
        map.put(1, ASC);
        map.put(2, DESC);
    }

    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static SortOrder findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
