package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum Gender {
  MALE(1),
  FEMALE(2),
  /** This constant is used when you want to set for filtering both male and female simultaneously*/
  BOTH(3);

  private final int value;

  /**
   * Three entries, so a number other than 1, 2 or 3 makes findByValue return null.
   */
  private static final Map<Integer, Gender> map = new HashMap<Integer, Gender>();

  Gender(int value) {
    this.value = value;
  }

  static {
    map.put(1, MALE);
    map.put(2, FEMALE);
    map.put(3, BOTH);
  }

  public int getValue() {
    return value;
  }

  public static Gender findByValue(int value) {
    return map.get(value);
  }
}
