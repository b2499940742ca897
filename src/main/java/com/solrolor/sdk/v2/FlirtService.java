/*
 * Calls that wait for a reply, covering flirts and megaflirts: listing pending flirts and
 * megaflirt messages, accepting or declining a flirt by its sender's id, requesting a megaflirt,
 * and switching megaflirts on or off. Each call sends the token as field 1 and may throw
 * AuthorizationException. Only acceptFlirt may also throw BillingException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;
import java.util.Set;

import org.apache.thrift.TException;

/**
 * Flirts and megaflirts (v2/flirt).
 */
public interface FlirtService {
    /**
     * Declares two exception fields, ex1 and ex2, to match its two service exceptions, while every
     * other call here declares only field e.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void acceptFlirt(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "senderId") Integer senderId)
            throws AuthorizationException, BillingException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void declineFlirt(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "senderId") Integer senderId)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<MegaflirtMessage> megaflirtMessages(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<Flirt> pendingFlirts(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * messages is a List, unlike the Set of ids in requestMegaflirt, so its order and any
     * duplicates are kept.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void requestCustomMegaflirt(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "messages") List<String> messages)
            throws AuthorizationException, TException;

    /**
     * predefinedMessages is a Set, so a repeated message number counts once, and customMessage
     * travels as its own optional field.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void requestMegaflirt(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "predefinedMessages") Set<Integer> predefinedMessages,
            @Field(id = 3, required = false, name = "customMessage") String customMessage)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void setMegaflirtEnabled(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "enabled") Boolean enabled)
            throws AuthorizationException, TException;
}
