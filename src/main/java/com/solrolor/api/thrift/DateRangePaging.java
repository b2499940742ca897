/*
 * Paging argument taken by the list calls: maxResults must be set, and beforeDate is optional and
 * may be left null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class DateRangePaging implements Serializable {

  @Field(id=1, name="maxResults", required=true)
  public Integer maxResults;

  @Field(id=2, name="beforeDate", required=false)
  public Long beforeDate;
}
