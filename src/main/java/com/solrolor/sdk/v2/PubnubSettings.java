/*
 * Holds the PubNub keys, user id and channels that SettingsService.getPubnubSettings returns, as
 * seven optional Thrift fields, so any of them may be null after decoding.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Keys and channels of the user's PubNub chat.
 */
public class PubnubSettings implements Serializable {
    /**
     * The ids 1 to 7 are the wire tags, so changing one breaks decoding of data written with the
     * old id.
     */
    @Field(id = 1, required = false, name = "publishKey")
    public String publishKey;
    @Field(id = 2, required = false, name = "subscribeKey")
    public String subscribeKey;
    @Field(id = 3, required = false, name = "authKey")
    public String authKey;
    @Field(id = 4, required = false, name = "uuid")
    public String uuid;
    @Field(id = 5, required = false, name = "inChannel")
    public String inChannel;
    @Field(id = 6, required = false, name = "outChannel")
    public String outChannel;
    @Field(id = 7, required = false, name = "backendChannel")
    public String backendChannel;
}
