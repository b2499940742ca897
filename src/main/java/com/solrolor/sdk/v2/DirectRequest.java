package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Only the first three fields are required. Text, timestamp and expireAt may be null.
 */
public class DirectRequest implements Serializable {
  @Field(id = 1, required = true, name = "directRequestId")
  public Integer directRequestId;

  @Field(id = 2, required = true, name = "userProfile")
  public ShortUserProfile userProfile;

  @Field(id = 3, required = true, name = "status")
  public DirectRequestStatus status;

  @Field(id = 4, required = false, name = "text")
  public String text;

  @Field(id = 5, required = false, name = "timestamp")
  public Long timestamp;

  @Field(id = 6, required = false, name = "expireAt")
  public Long expireAt;
}
