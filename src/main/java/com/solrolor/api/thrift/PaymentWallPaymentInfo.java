/*
 * Holds a required prices map from String keys to untyped Object values.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Map;

public class PaymentWallPaymentInfo implements Serializable {
    @Field(name = "prices", required = true, id = 1)
    public Map<String, Object> prices;
}
