/*
 * One call that waits for a reply and sends a feedback score and an optional message with the
 * token.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Net promoter score feedback (/v2/nps-measurement).
 */
public interface NPSMeasurementService {
    /**
     * score is a boxed Short, so it must fit in 16 bits, and nothing here checks its range.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void createFeedback(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "score") Short score,
            @Field(id = 3, required = false, name = "message") String message)
            throws AuthorizationException, TException;
}
