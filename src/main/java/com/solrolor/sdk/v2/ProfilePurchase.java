/*
 * Thrift struct tying a PurchaseType to the profileId it concerns; both fields are optional and
 * may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ProfilePurchase implements Serializable {
  @Field(id = 1, required = false, name = "type")
  public PurchaseType type;

  @Field(id = 2, required = false, name = "profileId")
  public Integer profileId;
}
