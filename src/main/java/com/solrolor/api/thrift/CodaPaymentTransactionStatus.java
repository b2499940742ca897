/*
 * Gives a transaction three outcomes with codes 1 to 3. findByValue turns a received code back
 * into a constant and returns null for anything else, such as 0 or 4.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum CodaPaymentTransactionStatus {
  IN_PROGRESS(1),
  SUCCESS(2),
  FAIL(3);

  private final int value;

  /**
   * Its keys must match the constructor arguments.
   */
  private static final Map<Integer, CodaPaymentTransactionStatus> map = new HashMap<Integer, CodaPaymentTransactionStatus>();

  CodaPaymentTransactionStatus(int value) {
    this.value = value;
  }

  static {
    map.put(1, IN_PROGRESS);
    map.put(2, SUCCESS);
    map.put(3, FAIL);
  }

  public int getValue() {
    return value;
  }

  public static CodaPaymentTransactionStatus findByValue(int value) {
    return map.get(value);
  }
}
