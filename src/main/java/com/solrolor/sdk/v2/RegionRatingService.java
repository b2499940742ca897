/*
 * Declares one Thrift call that returns the region rating assigned to the token's user, or throws
 * AuthorizationException as result field e.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * The region rating of the user (/v2/region-rating).
 */
public interface RegionRatingService {
    /**
     * The returned rating's label and rows may both be null.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    RegionRating assignedRating(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
