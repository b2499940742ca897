package com.solrolor.api.thrift;

/**
 * The numbers passed to each constant are the wire values. The ordinals are not sent, so
 * renumbering a constant changes what the other side reads.
 */
public enum AllPayPaymentType {
  /**
   * 全部付款方式
   */
  ALL(1),
  /**
   * 信用卡
   */
  Credit(2),
  /**
   * 網路ATM
   */
  WebATM(3),
  /**
   * 自動櫃員機
   */
  ATM(4),
  /**
   * 超商代碼
   */
  CVS(5),
  /**
   * 超商條碼
   */
  BARCODE(6),
  /**
   * 支付寶
   */
  Alipay(7),
  /**
   * 財付通
   */
  Tenpay(8),
  /**
   * This constant has no description. It still takes its own wire value, 9.
   */
  TopUpUsed(9);

  private final int value;

  private AllPayPaymentType(int value) {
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
  public static AllPayPaymentType findByValue(int value) { 
    // Values outside 1..9, such as 0 or 10, return null rather than throwing, so callers must
    // null-check.
    switch (value) {
      case 1:
        return ALL;
      case 2:
        return Credit;
      case 3:
        return WebATM;
      case 4:
        return ATM;
      case 5:
        return CVS;
      case 6:
        return BARCODE;
      case 7:
        return Alipay;
      case 8:
        return Tenpay;
      case 9:
        return TopUpUsed;
      default:
        return null;
    }
  }
}
