/*
 * Thrift service interface for adventures, with ten calls. They browse templates, available,
 * unseen and the user's own adventures, create and cancel adventures, like or dislike batches of
 * them, approve applicants and read the client config. Every call takes a session token as
 * argument 1 and declares AuthorizationException as result field 1. The template, approve, cancel
 * and create calls also declare AdventureProcessingException as field 2. List results are typed as
 * Object, so callers must cast the elements themselves.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface AdventureService {
    /**
     * Paged by RecordPaging, unlike availableAdventure, which takes DateRangePaging.
     */
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
            @Field(id = 2, name = "ex2", required = false),
    })
    List<Object> adventureTemplate(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "paging", required = false) RecordPaging paging) throws AuthorizationException, AdventureProcessingException, TException;

    /**
     * Both ids are boxed Integers marked optional in the schema, so null can be sent; a failed
     * approval comes back as AdventureProcessingException.
     */
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
            @Field(id = 2, name = "ex2", required = false),
    })
    void approveApplicant(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "adventureId", required = false) java.lang.Integer adventureId, @Field(id = 3, name = "userId", required = false) java.lang.Integer userId) throws AuthorizationException, AdventureProcessingException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    List<Object> availableAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "paging", required = false) DateRangePaging paging) throws AuthorizationException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
            @Field(id = 2, name = "ex2", required = false),
    })
    void cancelAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "adventureId", required = false) java.lang.Integer adventureId) throws AuthorizationException, AdventureProcessingException, TException;

    /**
     * Returns the new adventure's id as a boxed Integer; a rejected creation comes back as
     * AdventureProcessingException rather than a null id.
     */
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
            @Field(id = 2, name = "ex2", required = false),
    })
    java.lang.Integer createAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "adventureDescription", required = false) AdventureDescription adventureDescription) throws AuthorizationException, AdventureProcessingException, TException;

    /**
     * Takes a list of ids so several adventures are disliked in one call; unlike cancelAdventure
     * it declares no AdventureProcessingException.
     */
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    void dislikeAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "adventureIds", required = false) java.util.List<java.lang.Integer> adventureIds) throws AuthorizationException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    AdventureClientConfig getAdventureClientConfig(@Field(id = 1, name = "token", required = false) java.lang.String token) throws AuthorizationException, TException;

    /**
     * Batch counterpart of dislikeAdventure with the same argument shape and only
     * AuthorizationException declared.
     */
    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    void likeAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "adventureIds", required = false) java.util.List<java.lang.Integer> adventureIds) throws AuthorizationException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    List<Object> unseenAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "maxResults", required = false) java.lang.Integer maxResults) throws AuthorizationException, TException;

    @Func(oneway = false, value = {
            @Field(id = 1, name = "e", required = false),
    })
    List<Object> userAdventure(@Field(id = 1, name = "token", required = false) java.lang.String token, @Field(id = 2, name = "paging", required = false) RecordPaging paging) throws AuthorizationException, TException;
}
