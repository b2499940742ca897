/*
 * Product record with optional version, credits and subscription, plus four optional payment info
 * fields, ids 4 to 7. Every field is optional and may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class OriginalProduct implements Serializable
{
  @Field(name="version", required=false, id=1)
  public Integer version;

@Field(name="credits", required=false, id=2)
  public Integer credits;

@Field(name="subscription", required=false, id=3)
  public SubscriptionDescriptor subscription;

/**
 * Fields 4 to 7 each hold a different payment info type; nothing here limits how many of them are
 * set.
 */
@Field(name="googlePlayPaymentInfo", required=false, id=4)
  public GooglePlayPaymentInfo googlePlayPaymentInfo;

@Field(name="codaPayPaymentInfo", required=false, id=5)
  public CodaPayPaymentInfo codaPayPaymentInfo;

  @Field(name="allPayPaymentInfo", required=false, id=6)
  public AllPayPaymentInfo allPayPaymentInfo;

  @Field(name="paymentWallPaymentInfo", required=false, id=7)
  public PaymentWallPaymentInfo paymentWallPaymentInfo;
}
