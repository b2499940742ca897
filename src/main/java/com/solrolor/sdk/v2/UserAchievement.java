/*
 * Thrift struct for a user achievement with its award and progress counters. award,
 * requiredProgress, recurrent and name are marked required, while type, progress and the collect
 * counters are optional and may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserAchievement
implements Serializable {

    @Field(id = 1, required = false, name = "type")
    public AchievementType type;

    @Field(id = 2, required = true, name = "award")
    public Integer award;

    /**
     * Any ratio of progress to requiredProgress must handle a null progress, and in int division a
     * requiredProgress of 0 throws ArithmeticException.
     */
    @Field(id = 3, required = false, name = "progress")
    public Integer progress;

    @Field(id = 4, required = true, name = "requiredProgress")
    public Integer requiredProgress;

    @Field(id = 5, required = false, name = "alreadyCollected")
    public Integer alreadyCollected;

    @Field(id = 6, required = false, name = "toCollect")
    public Integer toCollect;

    @Field(id = 7, required = true, name = "recurrent")
    public Boolean recurrent;

    @Field(id = 8, required = false, name = "expire")
    public Long expire;

    @Field(id = 9, required = false, name = "lastUpdate")
    public Long lastUpdate;

    @Field(id = 10, required = true, name = "name")
    public String name;

    @Field(id = 11, required = false, name = "desc")
    public String desc;

    @Field(id = 12, required = false, name = "message")
    public String message;
}
