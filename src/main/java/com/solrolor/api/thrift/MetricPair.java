/*
 * Holds one Metric and an Integer value, both optional; toString prints them, showing null for
 * absent ones.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class MetricPair implements Serializable
{
  @Field(name="metric", required=false, id=1)
  public Metric metric;

@Field(name="value", required=false, id=2)
  public Integer value;

/**
 * Example: PROFILE_VIEWS with 5 prints MetricPair{metric=PROFILE_VIEWS, value=5}.
 */
public String toString()
  {
    return "MetricPair{metric=" + this.metric + ", value=" + this.value + '}';
  }
}
