/*
 * Pairs an optional PurchaseType with an optional Integer points count; either may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PointsPackDescriptor implements Serializable
{
  @Field(name="type", required=false, id=1)
  public PurchaseType type;

@Field(name="points", required=false, id=2)
  public Integer points;
}
