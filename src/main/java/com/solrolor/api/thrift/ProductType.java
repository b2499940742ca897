/*
 * Product kinds with wire codes CREDIT_PACK 1 and SUBSCRIPTION 2, used by
 * PurchaseHistoryEntry.productType.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum ProductType
{
    CREDIT_PACK(1),
    SUBSCRIPTION(2);

    private final int value;

    private ProductType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, ProductType> map = new HashMap<Integer, ProductType>();

    /**
     * Codes other than 1 and 2 return null.
     */
    public static ProductType findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    static
    {
        map.put(Integer.valueOf(1), CREDIT_PACK);
        map.put(Integer.valueOf(2), SUBSCRIPTION);
    }
}
