/*
 * Declares two Thrift reward calls: listing the UserReward entries for a token, and claiming a
 * reward by RewardType and a Long objectKey.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface RewardService {
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<UserReward> rewards(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, TException;

    /**
     * The two exception fields match AuthorizationException and BillingException. The call returns
     * nothing, so success shows only as the absence of an exception.
     */
    @Func(oneway = false, value = {@Field(id = 1, name = "e", required = false), @Field(id = 2, name = "ex2", required = false)})
    void claim(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "rewardType", required = false) RewardType rewardType, @Field(id = 3, name = "objectKey", required = false) Long objectKey) throws AuthorizationException, BillingException, TException;
}
