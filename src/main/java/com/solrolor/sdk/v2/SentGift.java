/*
 * Holds one gift the user sent as Thrift fields: the recipient's id, name and avatar, the send
 * time and the gift's status.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Only gift is required; every recipient field and status may be null.
 */
public class SentGift
implements Serializable{

    @Field(id = 1, required = true, name = "gift")
    public Gift gift;

    @Field(id = 2, required = false, name = "recipientId")
    public Integer recipientId;

    @Field(id = 3, required = false, name = "recipientName")
    public String recipientName;

    @Field(id = 4, required = false, name = "recipientAvatarUrl")
    public String recipientAvatarUrl;

    /**
     * sent is a boxed Long, so check it for null before unboxing.
     */
    @Field(id = 5, required = false, name = "sent")
    public Long sent;

    @Field(id = 6, required = false, name = "status")
    public GiftStatus status;
}
