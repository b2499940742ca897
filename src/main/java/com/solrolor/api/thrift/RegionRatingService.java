/*
 * Declares one Thrift call that fetches the RegionRating for the given token, failing with an
 * AuthorizationException in reply field 1.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

public interface RegionRatingService {

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    RegionRating assignedRating(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, TException;

}
