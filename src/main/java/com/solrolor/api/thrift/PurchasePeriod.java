/*
 * Purchase periods DAY 1 and WEEK 2 with fixed wire codes, used by LikesView.period.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum PurchasePeriod
{
    DAY(1),
    WEEK(2);

    private final int value;

    private PurchasePeriod(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, PurchasePeriod> map = new HashMap<Integer, PurchasePeriod>();

    /**
     * Codes other than 1 and 2 return null.
     */
    public static PurchasePeriod findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    static
    {
        map.put(Integer.valueOf(1), DAY);
        map.put(Integer.valueOf(2), WEEK);
    }
}
