/*
 * Maps gift states to integer codes and back. findByValue reads a map filled once in the static
 * block and returns null for any code other than 1..4.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum GiftStatus {
  ACCEPTED(1),
  DECLINED(2),
  EXPIRED(3),
  SENT(4);

  private final int value;

  /**
   * Filled by explicit puts, so a new constant also needs its own entry here.
   */
  private static final Map<Integer, GiftStatus> map = new HashMap<Integer, GiftStatus>();

  GiftStatus(int value) {
    this.value = value;
  }

  static {
    map.put(1, ACCEPTED);
    map.put(2, DECLINED);
    map.put(3, EXPIRED);
    map.put(4, SENT);
  }

  public int getValue() {
    return value;
  }

  public static GiftStatus findByValue(int value) {
    return map.get(value);
  }
}
