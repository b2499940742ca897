package com.solrolor.sdk.v2;

/**
 * The integers passed to each constant are the encoded values. Ordinals start at 0, so they differ
 * from them.
 */
public enum AuthenticationType {
  SERVER(1),
  FACEBOOK(2),
  PHONE(3),
  ACCOUNT_KIT(4);

  private final int value;

  private AuthenticationType(int value) {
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
  public static AuthenticationType findByValue(int value) { 
    // Only 1..4 map to constants. Zero or any other code returns null.
    switch (value) {
      case 1:
        return SERVER;
      case 2:
        return FACEBOOK;
      case 3:
        return PHONE;
      case 4:
        return ACCOUNT_KIT;
      default:
        return null;
    }
  }
}
