/*
 * Thrift struct for a points pack purchase: its PurchaseType and the number of points, both
 * optional.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PointsPackDescriptor implements Serializable {
  @Field(id = 1, required = false, name = "type")
  public PurchaseType type;

  @Field(id = 2, required = false, name = "points")
  public Integer points;
}
