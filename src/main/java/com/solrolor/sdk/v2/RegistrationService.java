/*
 * Declares three Thrift calls. getAccessTokenByPhone returns a token for a device and language,
 * registerUserV2 takes a UserContext and returns a RegistrationStatus, and addAuthentication takes
 * an assigned and an unassigned token.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Registers users and links sign-in methods (v2/registration).
 */
public interface RegistrationService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void addAuthentication(@Field(id = 1, required = false, name = "assignedToken") String assignedToken,
            @Field(id = 2, required = false, name = "unassignedToken") String unassignedToken)
            throws AuthorizationException, TException;

    /**
     * Declares no result exception, so only TException can signal a failure.
     */
    @Func(oneway = false)
    String getAccessTokenByPhone(@Field(id = 1, required = false, name = "deviceId") String deviceId,
            @Field(id = 2, required = false, name = "language") Language language)
            throws TException;

    /**
     * Has two result exception fields, ex1 and ex2, for its two declared exceptions.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    RegistrationStatus registerUserV2(@Field(id = 1, required = false, name = "context") UserContext context)
            throws AuthorizationException, RegistrationException, TException;
}
