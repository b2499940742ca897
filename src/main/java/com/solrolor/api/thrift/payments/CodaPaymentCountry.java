/*
 * Lists the countries a CodaPay price or transaction can name, each with a fixed integer.
 * CodaPaymentCurrency reuses the same integers pair by pair, so VIETNAM and VIETNAMESE_DONG both
 * carry 704.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentCountry {
    INDONESIA(360),
    MALAYSIA(458),
    PHILIPPINES(608),
    SINGAPORE(702),
    VIETNAM(704),
    THAILAND(764)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, CodaPaymentCountry> map = new HashMap<>();
    static {
        // findByValue reads only this table. findByValue(702) gives SINGAPORE, and any integer not
        // put here, such as 1, gives null.
        map.put(360, INDONESIA);
        map.put(458, MALAYSIA);
        map.put(608, PHILIPPINES);
        map.put(702, SINGAPORE);
        map.put(704, VIETNAM);
        map.put(764, THAILAND);
    }

    CodaPaymentCountry(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static CodaPaymentCountry findByValue(int value) {
        return map.get(value);
    }
}
