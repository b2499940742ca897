/*
 * Maps currencies to integer codes and back using the same scheme as CodaPaymentCountry, and the
 * codes are the same: 360 is INDONESIAN_RUPIAH here and INDONESIA there, and 764 is THAI_BAHT and
 * THAILAND.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentCurrency {
  INDONESIAN_RUPIAH(360),
  MALAYSIAN_RINGGIT(458),
  PHILIPPINE_PESOS(608),
  SINGAPORE_DOLLAR(702),
  VIETNAMESE_DONG(704),
  THAI_BAHT(764);

  private final int value;

  /**
   * This map is filled in the static block, not the constructor, because the constants are built
   * before this field is initialized. findByValue(999) finds no key and returns null.
   */
  private static final Map<Integer, CodaPaymentCurrency> map = new HashMap<Integer, CodaPaymentCurrency>();

  CodaPaymentCurrency(int value) {
    this.value = value;
  }

  static {
    map.put(360, INDONESIAN_RUPIAH);
    map.put(458, MALAYSIAN_RINGGIT);
    map.put(608, PHILIPPINE_PESOS);
    map.put(702, SINGAPORE_DOLLAR);
    map.put(704, VIETNAMESE_DONG);
    map.put(764, THAI_BAHT);
  }

  public int getValue() {
    return value;
  }

  public static CodaPaymentCurrency findByValue(int value) {
    return map.get(value);
  }
}
