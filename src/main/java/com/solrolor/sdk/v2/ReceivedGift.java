/*
 * Thrift struct for a gift another user sent: the required Gift plus optional sender details,
 * status and record id.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ReceivedGift implements Serializable {

    @Field(id = 1, required = true, name = "gift")
    public Gift gift;
    @Field(id = 2, required = false, name = "senderId")
    public Integer senderId;
    @Field(id = 3, required = false, name = "senderName")
    public String senderName;
    @Field(id = 4, required = false, name = "senderAvatarUrl")
    public String senderAvatarUrl;
    /**
     * Optional, as is expireAt, so both Long times may be null and need a check before unboxing.
     */
    @Field(id = 5, required = false, name = "received")
    public Long received;
    @Field(id = 6, required = false, name = "status")
    public GiftStatus status;
    @Field(id = 7, required = false, name = "recordId")
    public Integer recordId;
    @Field(id = 8, required = false, name = "expireAt")
    public Long expireAt;

    public ReceivedGift() {
    }
}
