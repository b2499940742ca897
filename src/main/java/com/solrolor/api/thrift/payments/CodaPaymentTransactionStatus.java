/*
 * Has the same three states and wire values as AllPayTransactionStatus (1 IN_PROGRESS, 2 SUCCESS,
 * 3 FAIL), but it is a separate type. A value of one can reach the other only by going through
 * getValue and findByValue.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentTransactionStatus {
    IN_PROGRESS(1),
    SUCCESS(2),
    FAIL(3)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, CodaPaymentTransactionStatus> map = new HashMap<>();
    static {
        map.put(1, IN_PROGRESS);
        map.put(2, SUCCESS);
        map.put(3, FAIL);
    }

    CodaPaymentTransactionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static CodaPaymentTransactionStatus findByValue(int value) {
        return map.get(value);
    }
}
