/*
 * A Thrift client interface. achievements lists the user's achievements in the requested language,
 * and collect sends one achievement type to claim its reward; both take the session token first.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Achievements and collecting their rewards (/v2/achievement).
 */
public interface AchievementService {
    /**
     * There is one exception field, matching the single AuthorizationException this call declares
     * besides TException.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<UserAchievement> achievements(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "language") Language language)
            throws AuthorizationException, TException;

    /**
     * There are two exception fields, one for each declared service exception, authorization and
     * billing.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void collect(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "achievementType") AchievementType achievementType)
            throws AuthorizationException, BillingException, TException;
}
