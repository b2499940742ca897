/*
 * Pairs a Question with two answer ids, one for the caller and one for the other side, plus free
 * text. Every field is optional and may be null after decoding.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CrossAnswer implements Serializable {
  @Field(id=1, name="question", required=false)
  public Question question;

  @Field(id=2, name="callerAnswerId", required=false)
  public Integer callerAnswerId;

  @Field(id=3, name="otherSideAnswerId", required=false)
  public Integer otherSideAnswerId;

  @Field(id=4, name="text", required=false)
  public String text;
}
