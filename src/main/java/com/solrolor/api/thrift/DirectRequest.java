/*
 * Describes one direct request. Its id, a ShortUserProfile and its DirectRequestStatus are
 * required. Text and timestamp are optional and may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class DirectRequest implements Serializable {
  @Field(id=1, name="directRequestId", required=true)
  public Integer directRequestId;

  @Field(id=2, name="userProfile", required=true)
  public ShortUserProfile userProfile;

  @Field(id=3, name="status", required=true)
  public DirectRequestStatus status;

  @Field(id=4, name="text", required=false)
  public String text;

  @Field(id=5, name="timestamp", required=false)
  public Long timestamp;
}
