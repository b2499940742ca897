/*
 * Serializable Thrift struct recording one user action with its profile, text, time and optional
 * purchase type, comparable so that sorting puts the newest actions first.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserAction
implements Serializable, Comparable<UserAction> {

    @Field(id=1, name="profile", required = true)
    public FullUserProfile profile;

    @Field(id=2, name="actionText", required = true)
    public String actionText;

    @Field(id=3, name="actionTime", required = true)
    public Long actionTime;

    @Field(id=4, name="purchaseType", required = false)
    public PurchaseType purchaseType;

    @Override
    public String toString() {
        return "UserAction{" +
                "profile=" + profile +
                ", actionText='" + actionText + '\'' +
                ", actionTime=" + actionTime +
                ", purchaseType=" + purchaseType +
                '}';
    }

    // Newest actions first
    @Override
    public int compareTo(UserAction o) {
        // With actionTime 200 against 100 it returns -1, so 200 sorts first; both times must be
        // non-null, since the comparison unboxes them.
        return this.actionTime > o.actionTime ? -1 : this.actionTime < o.actionTime ? 1 : 0;
    }
}
