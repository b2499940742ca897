package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Who is calling: the user's token and the device it calls from.
 */
public class UserContext implements Serializable {
    @Field(id = 1, required = false, name = "accessToken")
    public String accessToken;
    @Field(id = 2, required = false, name = "deviceId")
    public String deviceId;
}
