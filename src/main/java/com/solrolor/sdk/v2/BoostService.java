/*
 * A Thrift client interface with two read calls, one for the schedule and one for the summary;
 * both take only the session token.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Schedule and summary of the user's boost (/v2/boost).
 */
public interface BoostService {
    /**
     * There is one exception field, matching the single AuthorizationException this call declares.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    BoostSchedule getBoostSchedule(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    BoostSummary getBoostSummary(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
