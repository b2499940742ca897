/*
 * Paging window for purchase listings: an optional starting id and an optional cap on how many
 * results come back.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AvailablePurchasePaging implements Serializable {
  @Field(id=1, name="fromId", required=false)
  public Long fromId;
  @Field(id=2, name="maxResults", required=false)
  public Integer maxResults;
}
