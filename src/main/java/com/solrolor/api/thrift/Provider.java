/*
 * Payment providers GOOGLE 1, APPLE 2, ALL_PAY 3, PAYMENT_WALL 4 and CODA_PAY 5, with fixed wire
 * codes used by PurchaseHistoryEntry.provider.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum Provider
{
    GOOGLE(1),
    APPLE(2),
    ALL_PAY(3),
    PAYMENT_WALL(4),
    CODA_PAY(5);

    private final int value;

    private Provider(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, Provider> map = new HashMap<Integer, Provider>();

    /**
     * Returns null for unlisted codes such as 0 or 6.
     */
    public static Provider findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    /**
     * Runs once at class load; each constant needs a matching put here to be found.
     */
    static
    {
        map.put(Integer.valueOf(1), GOOGLE);
        map.put(Integer.valueOf(2), APPLE);
        map.put(Integer.valueOf(3), ALL_PAY);
        map.put(Integer.valueOf(4), PAYMENT_WALL);
        map.put(Integer.valueOf(5), CODA_PAY);
    }
}
