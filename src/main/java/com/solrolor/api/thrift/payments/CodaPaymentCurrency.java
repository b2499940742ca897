/*
 * Lists the currencies CodaPay prices and transactions can name, each keyed by the same integer as
 * its paired country, for example 458 for both MALAYSIAN_RINGGIT and MALAYSIA. The two enums are
 * separate types, so a country constant can't be passed where a currency is expected, even when
 * the integers agree.
 */
package com.solrolor.api.thrift.payments;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentCurrency {
    INDONESIAN_RUPIAH(360),
    MALAYSIAN_RINGGIT(458),
    PHILIPPINE_PESOS(608),
    SINGAPORE_DOLLAR(702),
    VIETNAMESE_DONG(704),
    THAI_BAHT(764)
    ;
    private final int value;

    // Mapping
    private static final Map<Integer, CodaPaymentCurrency> map = new HashMap<>();
    static {
        map.put(360, INDONESIAN_RUPIAH);
        map.put(458, MALAYSIAN_RINGGIT);
        map.put(608, PHILIPPINE_PESOS);
        map.put(702, SINGAPORE_DOLLAR);
        map.put(704, VIETNAMESE_DONG);
        map.put(764, THAI_BAHT);
    }

    CodaPaymentCurrency(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // Find by value
    public static CodaPaymentCurrency findByValue(int value) {
        return map.get(value);
    }
}
