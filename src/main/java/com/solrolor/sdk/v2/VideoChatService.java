/*
 * Declares the remote video chat calls: reading and saving search preferences, joining to get
 * connection settings, pausing and checking readiness. Every call takes a UserContext for the
 * caller and may throw AuthorizationException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Joining video chat and its search preferences (/v2/videochat).
 */
public interface VideoChatService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    VideoSearchPreferences getPreferences(@Field(id = 1, required = false, name = "context") UserContext context)
            throws AuthorizationException, TException;

    /**
     * join returns the VideoChatSettings the client connects with; pause takes the same context
     * and returns nothing.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    VideoChatSettings join(@Field(id = 1, required = false, name = "context") UserContext context)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void pause(@Field(id = 1, required = false, name = "context") UserContext context)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    Boolean ready(@Field(id = 1, required = false, name = "context") UserContext context)
            throws AuthorizationException, TException;

    /**
     * Sends the whole VideoSearchPreferences object in field 2. getPreferences returns the same
     * type, so a caller can read it, change it and send it back.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void setPreferences(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "preferences") VideoSearchPreferences preferences)
            throws AuthorizationException, TException;
}
