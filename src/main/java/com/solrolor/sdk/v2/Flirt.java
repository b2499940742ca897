/*
 * A flirt between two users. Only sender is required, so message, timestamp and receiver may each
 * be null and must be checked before use.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Flirt implements Serializable {
  @Field(id = 1, required = true, name = "sender")
  public FullUserProfile sender;

  @Field(id = 2, required = false, name = "message")
  public String message;

  @Field(id = 3, required = false, name = "timestamp")
  public Long timestamp;

  @Field(id = 4, required = false, name = "receiver")
  public FullUserProfile receiver;

}
