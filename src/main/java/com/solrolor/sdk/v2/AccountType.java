/*
 * Thrift enum of account kinds, each with the number used for it on the wire.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum AccountType {
    CURRENT(1),
    FROZEN(2);

    private final int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, AccountType> map = new HashMap<Integer, AccountType>();
    static {
        map.put(1, CURRENT);
        map.put(2, FROZEN);
    }

    /**
     * Any number other than 1 or 2 returns null, since map holds only those.
     */
    public static AccountType findByValue(int value) {
        return map.get(value);
    }

}
