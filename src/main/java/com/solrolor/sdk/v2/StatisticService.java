/*
 * Declares one Thrift call that returns a list of StatisticReport for the token's user, or throws
 * AuthorizationException as result field e.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Statistics about the user's profile (/v2/statistic).
 */
public interface StatisticService {
    /**
     * offset, hours and includeMetrics are all optional and may be sent as null. includeMetrics is
     * a list of Metric values.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<StatisticReport> getStatistics(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "offset") Integer offset,
            @Field(id = 3, required = false, name = "hours") Integer hours,
            @Field(id = 4, required = false, name = "includeMetrics") List<Metric> includeMetrics)
            throws AuthorizationException, TException;
}
