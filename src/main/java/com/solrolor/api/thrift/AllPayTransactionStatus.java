package com.solrolor.api.thrift;

/**
 * The constants carry explicit wire values 1..3. Use getValue, not ordinal, when encoding.
 */
public enum AllPayTransactionStatus {
  IN_PROGRESS(1),
  SUCCESS(2),
  FAIL(3);

  private final int value;

  private AllPayTransactionStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static AllPayTransactionStatus findByValue(int value) { 
    // A code outside 1..3, such as 0 or 4, yields null instead of an exception.
    switch (value) {
      case 1:
        return IN_PROGRESS;
      case 2:
        return SUCCESS;
      case 3:
        return FAIL;
      default:
        return null;
    }
  }
}
