/*
 * Records one gift a user received as a Thrift struct: the required Gift itself, the sender's id,
 * name and avatar, when it was received, its status and a record id.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ReceivedGift implements Serializable {

    @Field(id = 1, name = "gift", required = true)
    public Gift gift;
    @Field(id = 2, name = "senderId", required = false)
    public Integer senderId;
    @Field(id = 3, name = "senderName", required = false)
    public String senderName;
    @Field(id = 4, name = "senderAvatarUrl", required = false)
    public String senderAvatarUrl;
    /**
     * A boxed Long, so it stays null until set.
     */
    @Field(id = 5, name = "received", required = false)
    public Long received;
    @Field(id = 6, name = "status", required = false)
    public GiftStatus status;
    @Field(id = 7, name = "recordId", required = false)
    public Integer recordId;

    public ReceivedGift() {
    }
}
