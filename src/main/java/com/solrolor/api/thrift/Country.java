/*
 * Describes a country as a Thrift struct with four optional fields, so any of them may be null
 * once an instance is decoded.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Country implements Serializable {
  @Field(id=1, name="code", required=false)
  public String code;

  @Field(id=2, name="name", required=false)
  public String name;

  @Field(id=3, name="order", required=false)
  public Integer order;

  @Field(id=4, name="encryptPolygon", required=false)
  public String encryptPolygon;
}
