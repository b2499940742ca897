/*
 * Serializable Thrift struct for a reward with a type and an award amount, whose equality and hash
 * depend only on the type.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserReward
implements Serializable {

    @Field(id=1, name="type", required = false)
    public RewardType type;

    @Field(id=2, name="award", required = true)
    public Integer award;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserReward that = (UserReward) o;

        // award is not compared: two rewards of the same type with awards 5 and 10 are equal, and
        // two with null types are equal too.
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Hashes the type alone, 0 when it is null, which keeps hashCode consistent with equals.
        int result = type != null ? type.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "UserReward{" +
                "type=" + type +
                ", award=" + award +
                '}';
    }
}
