/*
 * Checked exception for billing failures, carrying an optional message and a BillingErrorReason
 * such as NOT_ENOUGH_CREDITS.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class BillingException extends Exception {
  @Field(id=1, name="errorMessage", required=false)
  public String errorMessage;
  @Field(id=2, name="reason", required=false)
  public BillingErrorReason reason;
}
