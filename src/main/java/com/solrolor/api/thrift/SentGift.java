/*
 * Serializable Thrift struct describing one gift a user sent: the gift itself, the only required
 * field, plus recipient id, name and avatar URL, the send time and the gift's status.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class SentGift
implements Serializable{

    @Field(id=1, name="gift", required = true)
    public Gift gift;

    @Field(id=2, name="recipientId", required = false)
    public Integer recipientId;

    @Field(id=3, name="recipientName", required = false)
    public String recipientName;

    @Field(id=4, name="recipientAvatarUrl", required = false)
    public String recipientAvatarUrl;

    @Field(id=5, name="sent", required = false)
    public Long sent;

    @Field(id=6, name="status", required = false)
    public GiftStatus status;
}
