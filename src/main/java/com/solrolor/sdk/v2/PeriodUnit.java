/*
 * Enum of time units, each carrying its Thrift wire number from 1 for SECOND to 7 for YEAR;
 * findByValue turns a wire number back into a unit through a static map filled once when the class
 * loads.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum PeriodUnit
{
    SECOND(1),
    MINUTE(2),
    HOUR(3),
    DAY(4),
    WEEK(5),
    MONTH(6),
    YEAR(7);

    private final int value;

    private PeriodUnit(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, PeriodUnit> map = new HashMap<Integer, PeriodUnit>();

    public static PeriodUnit findByValue(int value)
    {
        // Returns null for any number outside 1 to 7, such as 0 or 8.
        return map.get(Integer.valueOf(value));
    }

    static
    {
        map.put(Integer.valueOf(1), SECOND);
        map.put(Integer.valueOf(2), MINUTE);
        map.put(Integer.valueOf(3), HOUR);
        map.put(Integer.valueOf(4), DAY);
        map.put(Integer.valueOf(5), WEEK);
        map.put(Integer.valueOf(6), MONTH);
        map.put(Integer.valueOf(7), YEAR);
    }
}
