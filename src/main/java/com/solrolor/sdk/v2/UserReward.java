/*
 * A reward with a type and an amount, where equality and hashing use only the type.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserReward implements Serializable {

    /**
     * Optional, so two rewards that both lack a type are equal.
     */
    @Field(id = 1, required = false, name = "type")
    public RewardType type;
    @Field(id = 2, required = true, name = "award")
    public Integer award;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserReward that = (UserReward) o;

        // award is ignored, so rewards of one type with different amounts are equal, and a hash
        // set keeps only one of them.
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Like equals, by type alone. A null type hashes to 0.
        return type != null ? type.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserReward{" +
                "type=" + type +
                ", award=" + award +
                '}';
    }
}
