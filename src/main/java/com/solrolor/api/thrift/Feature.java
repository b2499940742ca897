/*
 * Describes a feature that can be bought. Only credits is required; type, period and periodUnit
 * are optional. FeatureService returns these in availableFeatures and takes one as input to
 * purchase.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Feature implements Serializable {
  @Field(id=1, name="type", required=false)
  public FeatureType type;

  @Field(id=2, name="period", required=false)
  public Integer period;

  @Field(id=3, name="periodUnit", required=false)
  public PeriodUnit periodUnit;

  @Field(id=4, name="credits", required=true)
  public Integer credits;
}
