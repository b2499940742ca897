/*
 * Authorization failure with an optional message and reason, either of which may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

public class AuthorizationException extends Exception {
  @Field(id = 1, required = false, name = "errorMessage")
  public String errorMessage;
  @Field(id = 2, required = false, name = "reason")
  public AuthorizationErrorReason reason;
}
