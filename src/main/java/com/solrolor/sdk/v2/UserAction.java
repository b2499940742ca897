/*
 * Holds one entry of a user's action history as a serialisable record: who acted, what the action
 * text was and when it happened. It can also carry a purchase kind and an action kind. Instances
 * sort newest first by actionTime through compareTo.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserAction
implements Serializable, Comparable<UserAction> {

    @Field(id = 1, required = true, name = "profile")
    public FullUserProfile profile;

    @Field(id = 2, required = true, name = "actionText")
    public String actionText;

    @Field(id = 3, required = true, name = "actionTime")
    public Long actionTime;

    @Field(id = 4, required = false, name = "purchaseType")
    public PurchaseType purchaseType;

    @Field(id = 5, required = false, name = "type")
    public UserActionType type;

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
        // Unboxes both actionTime values, so either being null throws NullPointerException; equal
        // times give 0, and 5 against 3 gives -1.
        return this.actionTime > o.actionTime ? -1 : this.actionTime < o.actionTime ? 1 : 0;
    }
}
