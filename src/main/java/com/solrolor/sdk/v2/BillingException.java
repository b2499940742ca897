package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

/**
 * The message is optional, so it may be null on a caught instance.
 */
public class BillingException extends Exception {
  @Field(id = 1, required = false, name = "errorMessage")
  public String errorMessage;
}
