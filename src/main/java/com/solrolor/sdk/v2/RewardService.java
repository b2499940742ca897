/*
 * Declares two Thrift calls on the reward endpoint: rewards lists the UserReward entries of the
 * token's user, and claim takes a RewardType and an object key.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Rewards the user can claim (/v2/reward).
 */
public interface RewardService {
    /**
     * claim returns nothing and reports failure through ex1 and ex2, one for each declared
     * exception. objectKey is a boxed Long and may be sent as null.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void claim(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "rewardType") RewardType rewardType,
            @Field(id = 3, required = false, name = "objectKey") Long objectKey)
            throws AuthorizationException, BillingException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<UserReward> rewards(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
