package com.solrolor.sdk.v2;

/**
 * The explicit numbers 1..6 are what is exchanged, so keep each constant bound to its number.
 */
public enum AuthorizationErrorReason {
  TOKEN_EXPIRED(1),
  NO_SUFFICIENT_RIGHTS(2),
  NO_RESPONSE_FROM_AUTH_SERVER(3),
  TOKEN_ALREADY_ASSIGNED(4),
  USER_BLOCKED(5),
  USER_NOT_FOUND(6);

  private final int value;

  private AuthorizationErrorReason(int value) {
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
  public static AuthorizationErrorReason findByValue(int value) { 
    // A code outside 1..6 returns null, so a caller that branches on the reason must handle null
    // as well.
    switch (value) {
      case 1:
        return TOKEN_EXPIRED;
      case 2:
        return NO_SUFFICIENT_RIGHTS;
      case 3:
        return NO_RESPONSE_FROM_AUTH_SERVER;
      case 4:
        return TOKEN_ALREADY_ASSIGNED;
      case 5:
        return USER_BLOCKED;
      case 6:
        return USER_NOT_FOUND;
      default:
        return null;
    }
  }
}
