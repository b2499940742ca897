package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

/**
 * The device the user is signed in on, with the image sizes it wants the server to deliver.
 */
public class ActiveDevice implements Serializable {
    @Field(id = 1, required = false, name = "clientType")
    public ClientType clientType;
    @Field(id = 2, required = false, name = "clientVersion")
    public String clientVersion;
    @Field(id = 3, required = false, name = "deviceToken")
    public String deviceToken;
    @Field(id = 4, required = false, name = "preferences")
    public List<BinaryPreferences> preferences;
}
