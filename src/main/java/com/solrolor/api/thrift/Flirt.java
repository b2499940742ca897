/*
 * One flirt between users: the sender profile is required, and the message, timestamp and receiver
 * profile are optional and may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Flirt implements Serializable {
  @Field(id=1, name="sender", required=true)
  public FullUserProfile sender;

  @Field(id=2, name="message", required=false)
  public String message;

  @Field(id=3, name="timestamp", required=false)
  public Long timestamp;

  @Field(id=4, name="receiver", required=false)
  public FullUserProfile receiver;

}
