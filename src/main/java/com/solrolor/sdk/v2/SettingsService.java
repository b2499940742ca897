/*
 * Declares four Thrift calls, each keyed by the session token: a get and set pair for
 * ApplicationSettings, a setter for the active device, and a getter for PubnubSettings. Each
 * declares AuthorizationException as result field e.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Application settings, the active device and PubNub settings (v2/settings).
 */
public interface SettingsService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    ApplicationSettings getApplicationSettings(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Any of the seven fields of the returned PubnubSettings may be null.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    PubnubSettings getPubnubSettings(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void setActiveDevice(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "device") ActiveDevice device)
            throws AuthorizationException, TException;

    /**
     * Sends the whole ApplicationSettings struct. Thrift does not write optional fields that are
     * left null.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void setApplicationSettings(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "settings") ApplicationSettings settings)
            throws AuthorizationException, TException;
}
