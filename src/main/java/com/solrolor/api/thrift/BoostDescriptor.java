/*
 * Describes a boost purchase by its PurchaseType and a time window from fromTime to tillTime, both
 * optional Long values.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class BoostDescriptor implements Serializable {
  @Field(id=1, name="type", required=false)
  public PurchaseType type;
  @Field(id=2, name="fromTime", required=false)
  public Long fromTime;
  @Field(id=3, name="tillTime", required=false)
  public Long tillTime;
}
