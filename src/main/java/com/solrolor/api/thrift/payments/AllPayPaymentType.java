/*
 * Lists the payment types an AllPay price or transaction can name, each with a fixed wire integer
 * from 1 to 9.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum AllPayPaymentType {
    ALL(1),
    Credit(2),
    WebATM(3),
    ATM(4),
    CVS(5),
    BARCODE(6),
    Alipay(7),
    Tenpay(8),
    TopUpUsed(9)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, AllPayPaymentType> map = new HashMap<>();
    static {
        // The table is filled here rather than in the constructor, because an enum constructor may
        // not touch a non-constant static field. A new constant needs its own put here, or
        // findByValue returns null for it. For example, findByValue(4) gives ATM and
        // findByValue(10) gives null.
        map.put(1, ALL);
        map.put(2, Credit);
        map.put(3, WebATM);
        map.put(4, ATM);
        map.put(5, CVS);
        map.put(6, BARCODE);
        map.put(7, Alipay);
        map.put(8, Tenpay);
        map.put(9, TopUpUsed);
    }

    AllPayPaymentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static AllPayPaymentType findByValue(int value) {
        return map.get(value);
    }
}
