/*
 * Declares three Thrift ranking reads. Each takes a token and a Gender and returns a list of
 * FullUserProfile; they differ only in method name.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface RankingService {

    /**
     * The Gender goes out as field 2, and the list comes back whole with no paging.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<FullUserProfile> mostPopularUsers(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "gender", required = false) Gender gender) throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<FullUserProfile> mostGiftedUsers(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "gender", required = false) Gender gender) throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<FullUserProfile> mostGenerousUsers(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "gender", required = false) Gender gender) throws AuthorizationException, TException;
}
