/*
 * Pairs an optional PurchaseType with an optional Integer profileId.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ProfilePurchase implements Serializable
{
  @Field(name="type", required=false, id=1)
  public PurchaseType type;

@Field(name="profileId", required=false, id=2)
  public Integer profileId;
}
