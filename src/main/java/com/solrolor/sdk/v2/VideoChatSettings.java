package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Returned by joining video chat: the PubNub keys and identity of the user's video chat client, and
 * the channel where the server's matches and the peers' signalling arrive (RTCPubnubClient).
 */
public class VideoChatSettings implements Serializable {
    @Field(id = 1, required = false, name = "publishKey")
    public String publishKey;
    @Field(id = 2, required = false, name = "subscribeKey")
    public String subscribeKey;
    @Field(id = 3, required = false, name = "authKey")
    public String authKey;
    @Field(id = 4, required = false, name = "uuid")
    public String uuid;
    @Field(id = 5, required = false, name = "channel")
    public String channel;
}
