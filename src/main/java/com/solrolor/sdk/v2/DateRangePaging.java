/*
 * Page request in which maxResults is required and beforeDate is optional and may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class DateRangePaging implements Serializable {

  @Field(id = 1, required = true, name = "maxResults")
  public Integer maxResults;

  @Field(id = 2, required = false, name = "beforeDate")
  public Long beforeDate;
}
