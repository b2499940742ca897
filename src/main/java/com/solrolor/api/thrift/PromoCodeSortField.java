/*
 * Promo code sort keys START_TIME 1, EXPIRE_TIME 2, AWARD_CREDITS_AMOUNT 3 and CODE 4, each with a
 * fixed wire code.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum PromoCodeSortField
{
    START_TIME(1),
    EXPIRE_TIME(2),
    AWARD_CREDITS_AMOUNT(3),
    CODE(4);

    private final int value;

    private PromoCodeSortField(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, PromoCodeSortField> map = new HashMap<Integer, PromoCodeSortField>();

    /**
     * Returns null for codes outside 1 to 4, so callers must handle a missing sort key.
     */
    public static PromoCodeSortField findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    /**
     * Filled once at class load; each new constant also needs its own put here.
     */
    static
    {
        map.put(Integer.valueOf(1), START_TIME);
        map.put(Integer.valueOf(2), EXPIRE_TIME);
        map.put(Integer.valueOf(3), AWARD_CREDITS_AMOUNT);
        map.put(Integer.valueOf(4), CODE);
    }
}
