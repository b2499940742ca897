/*
 * Thrift service interface for listing a user's achievements and collecting one. Each call takes
 * the session token as argument 1. achievements can fail with AuthorizationException, declared as
 * result field 1, and collect can also fail with BillingException as field 2.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface AchievementService {
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    java.util.List<UserAchievement> achievements(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "language", required = false) Language language) throws AuthorizationException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
            @Field(id = 2, name = "ex2", required = false),
    })
    void collect(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "achievementType", required = false) AchievementType achievementType) throws AuthorizationException, BillingException, TException;
}
