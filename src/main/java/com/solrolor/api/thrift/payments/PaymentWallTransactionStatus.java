/*
 * Maps transaction states to wire codes 1 to 3, with getValue for sending and findByValue for
 * decoding through a static map.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum PaymentWallTransactionStatus {

    IN_PROGRESS(1),

    SUCCESS(2),

    FAIL(3);

    private final int value;

    private PaymentWallTransactionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each constant needs a matching put in the static block below, or findByValue cannot find it.
     */
    private static final Map<Integer, PaymentWallTransactionStatus> map;

    static {
        map = new HashMap<>();
        map.put(1, IN_PROGRESS);
        map.put(2, SUCCESS);
        map.put(3, FAIL);
    }

    /**
     * Returns null for codes outside 1 to 3, for example 0 or 4, since the map has no entry for
     * them.
     */
    public static PaymentWallTransactionStatus findByValue(int value) {
        return map.get(value);
    }
}
