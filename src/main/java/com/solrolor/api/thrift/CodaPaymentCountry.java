/*
 * Maps each supported country to a fixed integer code and back. getValue gives a constant's code,
 * and findByValue returns the matching constant, or null for a code that is not listed.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentCountry {
  INDONESIA(360),
  MALAYSIA(458),
  PHILIPPINES(608),
  SINGAPORE(702),
  VIETNAM(704),
  THAILAND(764);

  private final int value;

  private static final Map<Integer, CodaPaymentCountry> map = new HashMap<Integer, CodaPaymentCountry>();

  CodaPaymentCountry(int value) {
    this.value = value;
  }

  static {
    // These keys must repeat the constructor arguments. A constant added above without its own put
    // here can never be returned by findByValue.
    map.put(360, INDONESIA);
    map.put(458, MALAYSIA);
    map.put(608, PHILIPPINES);
    map.put(702, SINGAPORE);
    map.put(704, VIETNAM);
    map.put(764, THAILAND);
  }

  public int getValue() {
    return value;
  }

  public static CodaPaymentCountry findByValue(int value) {
    return map.get(value);
  }
}
