/*
 * Describes a direct request purchase: a purchase type, rank, target user id and message. All four
 * fields are optional, so a decoded instance may leave any of them null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class DirectRequestPurchase implements Serializable {
  @Field(id=1, name="type", required=false)
  public PurchaseType type;

  @Field(id=2, name="rank", required=false)
  public Integer rank;

  @Field(id=3, name="toUserId", required=false)
  public Integer toUserId;

  @Field(id=4, name="messageToUser", required=false)
  public String messageToUser;

}
