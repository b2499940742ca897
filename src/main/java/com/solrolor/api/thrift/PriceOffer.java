/*
 * Price offer with optional targeting fields (user id pattern, gender, location and an age range)
 * and a required list of default products typed as plain Object.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class PriceOffer implements Serializable
{
  @Field(name="userIdRegularExpression", required=false, id=1)
  public String userIdRegularExpression;

@Field(name="gender", required=false, id=2)
  public Gender gender;

@Field(name="location", required=false, id=3)
  public String location;

  /**
   * fromAge and toAge are Shorts; nothing here checks that fromAge does not exceed toAge.
   */
  @Field(name="fromAge", required=false, id=4)
  public Short fromAge;

  @Field(name="toAge", required=false, id=5)
  public Short toAge;

@Field(name="defaultProducts", required=true, id=6)
  public List<Object> defaultProducts;
}
