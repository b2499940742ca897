/*
 * Purchase of a direct request to another user, holding a purchase type, rank, target user id and
 * message, every one of which may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class DirectRequestPurchase implements Serializable {
  @Field(id = 1, required = false, name = "type")
  public PurchaseType type;

  @Field(id = 2, required = false, name = "rank")
  public Integer rank;

  @Field(id = 3, required = false, name = "toUserId")
  public Integer toUserId;

  @Field(id = 4, required = false, name = "messageToUser")
  public String messageToUser;

}
