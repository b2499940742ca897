package com.solrolor.sdk.v2;

/**
 * The wire values are 1..3, and ordinals are one lower.
 */
public enum ClientType {
  IOS(1),
  ANDROID(2),
  WEB(3);

  private final int value;

  private ClientType(int value) {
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
  public static ClientType findByValue(int value) { 
    // Any code other than 1, 2 or 3 returns null.
    switch (value) {
      case 1:
        return IOS;
      case 2:
        return ANDROID;
      case 3:
        return WEB;
      default:
        return null;
    }
  }
}
