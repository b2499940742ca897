/*
 * Thrift struct holding a required map of prices keyed by AllPayPaymentType, with untyped Object
 * values.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Map;

public class AllPayPaymentInfo implements Serializable {
    @Field(id = 1, name = "prices", required = true)
    public java.util.Map<AllPayPaymentType, java.lang.Object> prices;
}
