/*
 * Serializable Thrift struct carrying one statistics report: an offset, an hour count and a user
 * id, and rows mapping an integer key to a list of MetricPair values.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class StatisticReport
implements Serializable {

    @Field(id = 1, name = "offset", required = false)
    public Integer offset;

    @Field(id = 2, name = "hours", required = false)
    public Integer hours;

    @Field(id = 3, name = "userId", required = false)
    public Integer userId;

    /**
     * The id jumps from 3 to 5; Thrift identifies fields by id, not by their order here.
     */
    @Field(id = 5, name="rows", required = false)
    public Map<Integer, List<MetricPair>> rows;

    @Override
    public String toString() {
        // rows prints through the map's own toString, so each MetricPair shows as its toString
        // renders it.
        return "StatisticReport{" +
                "offset=" + offset +
                ", hours=" + hours +
                ", userId=" + userId +
                ", rows=" + rows +
                '}';
    }
}
