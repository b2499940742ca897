package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Contains AllPay transaction information for the client
 */
public class AllPayTransaction implements Serializable {
  /**
   * Both fields are optional, so either may be null once the object is read.
   */
  @Field(id=1, name="form", required=false)
  public String form;
  @Field(id=2, name="transactionId", required=false)
  public String transactionId;
}
