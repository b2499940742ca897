/*
 * Holds a required product SKU and a required price given as a two-level map from string keys to
 * integer values.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Map;

public class GooglePlayPaymentInfo implements Serializable {
  @Field(id=1, name="productSku", required=true)
  public String productSku;

  @Field(id=2, name="price", required=true)
  public Map<String,Map<String, Integer>> price;
}
