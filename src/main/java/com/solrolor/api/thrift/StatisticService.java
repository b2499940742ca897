/*
 * Declares one Thrift call that returns statistics reports for a token, an offset, an hour count
 * and the metrics to include; it declares AuthorizationException, listed as result field e, and
 * TException.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface StatisticService {

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<StatisticReport> getStatistics (
            @Field(id = 1, name="token", required = false) String token,
            @Field(id = 2, name="offset", required = false) Integer offset,
            @Field(id = 3, name="hours", required = false) Integer hours,
            @Field(id = 4, name="includeMetrics", required = false) List<Metric> includeMetrics
    ) throws AuthorizationException, TException;
}
