/*
 * Thrift struct pairing a Metric with an optional Integer value; toString prints both and shows
 * null for an unset field.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class MetricPair implements Serializable
{
  @Field(id = 1, required = false, name = "metric")
  public Metric metric;

@Field(id = 2, required = false, name = "value")
  public Integer value;

public String toString()
  {
    return "MetricPair{metric=" + this.metric + ", value=" + this.value + '}';
  }
}
