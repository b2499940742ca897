package com.solrolor.api.thrift;

/**
 * Codes run from 1 to 10. getValue, not ordinal, gives the code, because ordinal is one lower.
 */
public enum BillingErrorReason {
  RECEIPT_ALREADY_REGISTERED(1),
  WRONG_RECEIPT(2),
  USER_NOT_FOUND(3),
  INTERNAL_TRANSFER_ISSUE(4),
  NOT_ENOUGH_CREDITS(5),
  MISSING_PROMO_CODE(6),
  EXPIRED_PROMO_CODE(7),
  PROMO_ALREADY_ACTIVATED(8),
  PRODUCT_ALREADY_PURCHASED(9),
  PRODUCT_NOT_FOUND(10);

  private final int value;

  private BillingErrorReason(int value) {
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
  public static BillingErrorReason findByValue(int value) { 
    // Any code outside 1..10 returns null rather than a default reason.
    switch (value) {
      case 1:
        return RECEIPT_ALREADY_REGISTERED;
      case 2:
        return WRONG_RECEIPT;
      case 3:
        return USER_NOT_FOUND;
      case 4:
        return INTERNAL_TRANSFER_ISSUE;
      case 5:
        return NOT_ENOUGH_CREDITS;
      case 6:
        return MISSING_PROMO_CODE;
      case 7:
        return EXPIRED_PROMO_CODE;
      case 8:
        return PROMO_ALREADY_ACTIVATED;
      case 9:
        return PRODUCT_ALREADY_PURCHASED;
      case 10:
        return PRODUCT_NOT_FOUND;
      default:
        return null;
    }
  }
}
