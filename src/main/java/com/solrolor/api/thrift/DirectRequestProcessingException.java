/*
 * Checked exception that carries a message and a reason code as optional Thrift fields 1 and 2;
 * either may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

public class DirectRequestProcessingException extends Exception {
  @Field(id=1, name="errorMessage", required=false)
  public String errorMessage;

  @Field(id=2, name="reason", required=false)
  public DirectRequestProcessingErrorReason reason;
}
