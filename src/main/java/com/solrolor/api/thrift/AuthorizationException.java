/*
 * Checked exception that the service interfaces declare for authorization failures, carrying an
 * optional message and an AuthorizationErrorReason.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class AuthorizationException extends Exception {
  @Field(id=1, name="errorMessage", required=false)
  public String errorMessage;
  @Field(id=2, name="reason", required=false)
  public AuthorizationErrorReason reason;
}
