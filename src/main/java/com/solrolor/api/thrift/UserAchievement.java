/*
 * Serializable Thrift struct describing one user achievement: its type, award, progress against a
 * required amount, collected and pending amounts, whether it recurs, expiry and last update times,
 * and a name and description.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserAchievement
implements Serializable {

    /**
     * award, requiredProgress, recurrent and name are marked required; type is not.
     */
    @Field(id=1, name="type", required = false)
    public AchievementType type;

    @Field(id=2, name="award", required = true)
    public Integer award;

    @Field(id=3, name="progress", required = false)
    public Integer progress;

    @Field(id=4, name="requiredProgress", required = true)
    public Integer requiredProgress;

    @Field(id=5, name="alreadyCollected", required = false)
    public Integer alreadyCollected;

    @Field(id=6, name="toCollect", required = false)
    public Integer toCollect;

    @Field(id=7, name="recurrent", required = true)
    public Boolean recurrent;

    @Field(id=8, name="expire", required = false)
    public Long expire;

    @Field(id=9, name="lastUpdate", required = false)
    public Long lastUpdate;

    @Field(id=10, name="name", required = true)
    public String name;

    @Field(id=11, name="desc", required = false)
    public String desc;
}
