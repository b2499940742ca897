package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

/**
 * Values run from 1 to 6; findByValue returns null outside that range, for example for 0 or 7.
 */
public enum UserPurchaseState {
    NO_REAL_MONEY_PURCHASE(1),
    REAL_MONEY_PURCHASE(2),
    ACTIVE_SUBSCRIPTION(3),
    NO_ACTIVE_SUBSCRIPTION(4),
    ANY_SUBSCRIPTION(5),
    NO_SUBSCRIPTION(6);

    /**
     * A mapping of the original integer values to the enum to speed up
     * conversion from an integer to the enum.
     */
    private static final Map<Integer, UserPurchaseState> map =
            new HashMap<>();

    static {
        // Each key must match its constant's constructor value; a duplicate key would silently
        // overwrite the earlier entry.
        map.put(1, NO_REAL_MONEY_PURCHASE);
        map.put(2, REAL_MONEY_PURCHASE);
        map.put(3, ACTIVE_SUBSCRIPTION);
        map.put(4, NO_ACTIVE_SUBSCRIPTION);
        map.put(5, ANY_SUBSCRIPTION);
        map.put(6, NO_SUBSCRIPTION);
    }

    private final int value;

    UserPurchaseState(int value) {
        this.value = value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     *
     * @return null if the value is not found.
     */
    public static UserPurchaseState findByValue(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
