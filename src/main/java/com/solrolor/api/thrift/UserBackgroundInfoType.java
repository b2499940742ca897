package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum UserBackgroundInfoType {
    SCHOOL(1),
    EMPLOYER(2);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, UserBackgroundInfoType> map =
            new HashMap<>();

    static {
        // Keys must equal the constructor values; a constant left out here is never returned by
        // findByValue.
        map.put(1, SCHOOL);
        map.put(2, EMPLOYER);
    }

    private final int value;

    UserBackgroundInfoType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static UserBackgroundInfoType findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
