/*
 * Holds one statistics report from getStatistics: offset, hours and userId, plus rows mapping an
 * Integer key to lists of MetricPair.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StatisticReport
implements Serializable {

    @Field(id = 1, required = false, name = "offset")
    public Integer offset;

    @Field(id = 2, required = false, name = "hours")
    public Integer hours;

    @Field(id = 3, required = false, name = "userId")
    public Integer userId;

    /**
     * Field id 4 is unused here; ids are wire tags, so rows must stay 5 to keep decoding.
     */
    @Field(id = 5, required = false, name = "rows")
    public Map<Integer, List<MetricPair>> rows;

    @Override
    public String toString() {
        // Prints every field, and prints rows through the map's own toString. A null field prints
        // as null.
        return "StatisticReport{" +
                "offset=" + offset +
                ", hours=" + hours +
                ", userId=" + userId +
                ", rows=" + rows +
                '}';
    }
}
