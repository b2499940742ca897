/*
 * Remote calls for listing and rating interests. Every call takes a session token as argument 1,
 * and every call's result field 1, named "e", carries AuthorizationException.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface InterestService
{

    /**
     * allInterests and availableInterests take the same token and DateRangePaging arguments and
     * both return lists of Interest.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public List<Interest> allInterests(@Field(name="token", required=false, id=1)String token, @Field(name="paging", required=false, id=2)DateRangePaging paging)
        throws AuthorizationException, TException;

    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public List<Interest> availableInterests(@Field(name="token", required=false, id=1)String token, @Field(name="paging", required=false, id=2)DateRangePaging paging)
        throws AuthorizationException, TException;

    /**
     * Fetches one Interest by id; interestId is a boxed Integer, so null can be passed.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public Interest getInterest(@Field(name="token", required=false, id=1)String token, @Field(name="interestId", required=false, id=2)Integer interestId)
        throws AuthorizationException, TException;

    /**
     * maxResults is a Short, so a cap above 32767 cannot be expressed.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public List<Interest> unseenInterests(@Field(name="token", required=false, id=1)String token, @Field(name="maxResults", required=false, id=2)Short maxResults)
        throws AuthorizationException, TException;

    /**
     * Takes a list of ids so several interests can be liked in one round trip. It returns nothing,
     * but oneway is false, so the caller still waits for a reply.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public void likeInterest(@Field(name="token", required=false, id=1)String token, @Field(name="interestIds", required=false, id=2)List<Integer> interestIds)
        throws AuthorizationException, TException;

    /**
     * Mirrors likeInterest with the same argument ids: 1 is token and 2 is interestIds.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public void dislikeInterest(@Field(name="token", required=false, id=1)String token, @Field(name="interestIds", required=false, id=2)List<Integer> interestIds)
        throws AuthorizationException, TException;

    /**
     * Returns the InterestClientConfig record for the token.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public InterestClientConfig getInterestClientConfig(@Field(name="token", required=false, id=1)String token)
        throws AuthorizationException, TException;
}
