/*
 * Failure while processing a direct request, with an optional message and reason, either possibly
 * null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

public class DirectRequestProcessingException extends Exception {
  @Field(id = 1, required = false, name = "errorMessage")
  public String errorMessage;

  @Field(id = 2, required = false, name = "reason")
  public DirectRequestProcessingErrorReason reason;
}
