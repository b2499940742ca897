/*
 * Enum of payment systems carrying Thrift wire numbers 1 to 6; findByValue maps a number back
 * through a static map that the static block fills once the constants exist.
 */
package com.solrolor.sdk.v2.payments;

import java.util.HashMap;
import java.util.Map;

public enum PaymentSystemType {

    INTERNAL(1),

    GOOGLE(2),

    APPLE(3),

    ALL_PAY(4),

    CODA_PAY(5),

    PAYMENT_WALL(6);

    private final int value;

    private PaymentSystemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, PaymentSystemType> map;

    static {
        map = new HashMap<>();
        map.put(1, INTERNAL);
        map.put(2, GOOGLE);
        map.put(3, APPLE);
        map.put(4, ALL_PAY);
        map.put(5, CODA_PAY);
        map.put(6, PAYMENT_WALL);
    }

    /**
     * Returns null for any number outside 1 to 6, such as 0 or 7.
     */
    public static PaymentSystemType findByValue(int value) {
        return map.get(value);
    }
}
