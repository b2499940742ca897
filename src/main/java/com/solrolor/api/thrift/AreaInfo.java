/*
 * Describes a location by optional country code and postcode, plus an untyped details list.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class AreaInfo implements Serializable {
  @Field(id=1, name="countryCode", required=false)
  public String countryCode;
  @Field(id=2, name="postcode", required=false)
  public String postcode;
  /**
   * Elements are typed as Object, so callers must cast each entry themselves.
   */
  @Field(id=3, name="details", required=false)
  public List<Object> details;
}
