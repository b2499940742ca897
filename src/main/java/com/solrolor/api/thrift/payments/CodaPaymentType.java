/*
 * Lists CodaPay payment methods with sparse integer codes: ALL is 1, and the rest lie between 220
 * and 350 with gaps. findByValue(221) gives INDONESIA_ALFAMART, while findByValue(222) or
 * findByValue(0) gives null, and callers must handle that null.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentType {
    ALL(1),
    INDONESIA_ATM(220),
    INDONESIA_ALFAMART(221),
    MALAYSIA_CONVENIENCE(231),
    INDONESIA_BANK(250),
    INDONESIA_COUNTER(251),
    THAILAND_ATM(331),
    THAILAND_VOUCHERS(340),
    VIETNAM_VOUCHERS(350)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, CodaPaymentType> map = new HashMap<>();
    static {
        // Each new constant needs a matching put here. The constructor can't register the constant
        // itself, because an enum constructor may not refer to the non-constant static map.
        map.put(1, ALL);
        map.put(220, INDONESIA_ATM);
        map.put(221, INDONESIA_ALFAMART);
        map.put(231, MALAYSIA_CONVENIENCE);
        map.put(250, INDONESIA_BANK);
        map.put(251, INDONESIA_COUNTER);
        map.put(331, THAILAND_ATM);
        map.put(340, THAILAND_VOUCHERS);
        map.put(350, VIETNAM_VOUCHERS);
    }

    CodaPaymentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static CodaPaymentType findByValue(int value) {
        return map.get(value);
    }
}
