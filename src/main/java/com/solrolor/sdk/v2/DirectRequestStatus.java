/*
 * Lifecycle states of a direct request, each with a fixed wire number: getValue encodes a state
 * and findByValue decodes one through a static map.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum DirectRequestStatus {
  PENDING(1),
  SENT(2),
  ACCEPTED(3),
  REJECTED(4),
  TIMEOUT(5);

  private final int value;

  /**
   * Keyed by the wire number. findByValue returns null for numbers outside 1 to 5.
   */
  private static final Map<Integer, DirectRequestStatus> map = new HashMap<Integer, DirectRequestStatus>();

  DirectRequestStatus(int value) {
    this.value = value;
  }

  static {
    // These keys repeat the constructor arguments by hand, so a new constant needs an entry here
    // as well.
    map.put(1, PENDING);
    map.put(2, SENT);
    map.put(3, ACCEPTED);
    map.put(4, REJECTED);
    map.put(5, TIMEOUT);
  }

  public int getValue() {
    return value;
  }

  public static DirectRequestStatus findByValue(int value) {
    return map.get(value);
  }
}
