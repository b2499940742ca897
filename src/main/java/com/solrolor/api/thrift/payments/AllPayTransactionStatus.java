/*
 * Three-state transaction status with wire values 1 to 3. findByValue(3) returns FAIL, while any
 * value outside 1 to 3 gives null because HashMap.get finds no key for it.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum AllPayTransactionStatus {
    IN_PROGRESS(1),
    SUCCESS(2),
    FAIL(3)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, AllPayTransactionStatus> map = new HashMap<>();
    static {
        map.put(1, IN_PROGRESS);
        map.put(2, SUCCESS);
        map.put(3, FAIL);
    }

    AllPayTransactionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static AllPayTransactionStatus findByValue(int value) {
        return map.get(value);
    }
}
