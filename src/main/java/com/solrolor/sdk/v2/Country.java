/*
 * A country with a code, display name, sort order and polygon string, each optional and possibly
 * null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Country implements Serializable {
  @Field(id = 1, required = false, name = "code")
  public String code;

  @Field(id = 2, required = false, name = "name")
  public String name;

  @Field(id = 3, required = false, name = "order")
  public Integer order;

  @Field(id = 4, required = false, name = "encryptPolygon")
  public String encryptPolygon;
}
