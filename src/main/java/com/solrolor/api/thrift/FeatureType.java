/*
 * Feature kinds with codes 1 to 7, carried in Feature.type. findByValue maps a received code to
 * its constant and returns null for any other code, such as 0 or 8.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum FeatureType {
  EXTENDED_FILTER(1),
  FILTER_BY_COUNTRY(2),
  FILTER_BY_COUNTRY_CODE(3),
  LAST_ACTIVE_TIME(4),
  POPULAR_LIST(5),
  POPULAR_LIST_PROFILE(6),
  DIRECT_REQUEST(7);

  private final int value;

  /**
   * This map is filled in the static block because the constants exist before this field is
   * initialized. A new constant needs its own put here.
   */
  private static final Map<Integer, FeatureType> map = new HashMap<Integer, FeatureType>();

  FeatureType(int value) {
    this.value = value;
  }

  static {
    map.put(1, EXTENDED_FILTER);
    map.put(2, FILTER_BY_COUNTRY);
    map.put(3, FILTER_BY_COUNTRY_CODE);
    map.put(4, LAST_ACTIVE_TIME);
    map.put(5, POPULAR_LIST);
    map.put(6, POPULAR_LIST_PROFILE);
    map.put(7, DIRECT_REQUEST);
  }

  public int getValue() {
    return value;
  }

  public static FeatureType findByValue(int value) {
    return map.get(value);
  }
}
