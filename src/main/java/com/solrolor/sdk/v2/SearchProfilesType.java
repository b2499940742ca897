package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum SearchProfilesType {
    BY_COUNTRY(1),
    BY_DISTANCE(2);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, SearchProfilesType> map =
            new HashMap<>();

    static {
        // Filled in this static block, not the constructor, because enum constants are created
        // before static fields are initialized.
        map.put(1, BY_COUNTRY);
        map.put(2, BY_DISTANCE);
    }

    private final int value;

    SearchProfilesType(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static SearchProfilesType findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
