/*
 * Service contract for the day's pick: one call that is not oneway sends the token as field 1 and
 * waits for a DailyPickInfo reply.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Today's pick for the user (/v2/dailypick).
 */
public interface DailyPickService {
    /**
     * A failure comes back as exception field e.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    DailyPickInfo getDailyPick(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
