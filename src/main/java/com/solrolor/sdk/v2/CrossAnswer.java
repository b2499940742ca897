/*
 * One question with the caller's answer id, the other side's answer id and free text. Every field
 * is optional, so either answer id may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CrossAnswer implements Serializable {
  @Field(id = 1, required = false, name = "question")
  public Question question;

  @Field(id = 2, required = false, name = "callerAnswerId")
  public Integer callerAnswerId;

  @Field(id = 3, required = false, name = "otherSideAnswerId")
  public Integer otherSideAnswerId;

  @Field(id = 4, required = false, name = "text")
  public String text;
}
