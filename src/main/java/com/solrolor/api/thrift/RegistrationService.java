/*
 * Declares the Thrift registration calls: registering a user by token and reporting a
 * RegistrationStatus, getting an access token from a phone number and a language, and linking a
 * second token to the current one.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

public interface RegistrationService {

    /**
    * Register user profile
    */
    @Func(oneway = false, value = {@Field(id = 1, name = "ex1", required = false), @Field(id = 2, name = "ex2", required = false)})
    RegistrationStatus registerUser(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, RegistrationException, TException;

    /**
     * The exception list is empty, so only a TException, such as a transport failure, can be
     * thrown.
     */
    @Func(oneway = false, value = {})
    String getAccessTokenByPhone(@Field(id = 1, name = "phoneNum", required = false) String phoneNum, @Field(id = 2, name = "language", required = false) Language language) throws TException;

    /**
     * The wire names differ from the parameter names: currentToken goes out as assignedToken, and
     * token as unassignedToken.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "ex1", required = false))
    void addAuthentication(@Field(id = 1, name = "assignedToken", required = false) String currentToken, @Field(id = 2, name = "unassignedToken", required = false) String token) throws AuthorizationException, TException;
}
