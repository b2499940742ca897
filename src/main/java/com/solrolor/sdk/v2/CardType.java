package com.solrolor.sdk.v2;

/**
 * The wire values 1..4 are fixed here and are one higher than each ordinal.
 */
public enum CardType {
  INTEREST(1),
  COUNTRY_CHAT(2),
  TUTORIAL(3),
  DYNAMIC_LAYOUT(4);

  private final int value;

  private CardType(int value) {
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
  public static CardType findByValue(int value) { 
    // A code outside 1..4 returns null, so an unfamiliar card type reaches callers as null.
    switch (value) {
      case 1:
        return INTEREST;
      case 2:
        return COUNTRY_CHAT;
      case 3:
        return TUTORIAL;
      case 4:
        return DYNAMIC_LAYOUT;
      default:
        return null;
    }
  }
}
