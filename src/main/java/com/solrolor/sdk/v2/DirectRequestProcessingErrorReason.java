/*
 * Maps each direct request failure reason to a fixed wire number and back: getValue gives the
 * number when encoding, and findByValue gives the constant when decoding.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Carried by DirectRequestProcessingException.reason. Numbers 1 to 5 are the wire form and must
 * not be reused for another reason.
 */
public enum DirectRequestProcessingErrorReason {
  NO_SUFFICIENT_CREDITS(1),
  ALREADY_SENT(2),
  NOT_FOUND(3),
  WRONG_TARGET_STATE(4),
  WAS_BLOCKED_BY_USER(5);

  private final int value;

  /**
   * Filled once by the static block. A number it lacks, such as 0 or 6, makes findByValue return
   * null, so code reading a decoded reason must check for null.
   */
  private static final Map<Integer, DirectRequestProcessingErrorReason> map = new HashMap<Integer, DirectRequestProcessingErrorReason>();

  DirectRequestProcessingErrorReason(int value) {
    this.value = value;
  }

  static {
    map.put(1, NO_SUFFICIENT_CREDITS);
    map.put(2, ALREADY_SENT);
    map.put(3, NOT_FOUND);
    map.put(4, WRONG_TARGET_STATE);
    map.put(5, WAS_BLOCKED_BY_USER);
  }

  public int getValue() {
    return value;
  }

  public static DirectRequestProcessingErrorReason findByValue(int value) {
    return map.get(value);
  }
}
