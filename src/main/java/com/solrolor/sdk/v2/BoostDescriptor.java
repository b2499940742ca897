/*
 * A Thrift struct describing a boost purchase: its type and an optional time window.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class BoostDescriptor implements Serializable {
  @Field(id = 1, required = false, name = "type")
  public PurchaseType type;
  /**
   * The bound is a boxed Long, so an absent bound decodes as null rather than 0.
   */
  @Field(id = 2, required = false, name = "fromTime")
  public Long fromTime;
  @Field(id = 3, required = false, name = "tillTime")
  public Long tillTime;
}
