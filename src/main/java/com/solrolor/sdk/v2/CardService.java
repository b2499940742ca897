/*
 * A Thrift client interface. unseenCards fetches cards, optionally filtered by type and capped by
 * maxResults, while likeCards and dislikeCards send batches of card ids. Every call takes the
 * session token and declares only AuthorizationException besides TException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Cards shown between profiles (/v2/card).
 */
public interface CardService {
    /**
     * The argument is a list, so several cards are reported in one request.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void dislikeCards(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "cardIds") List<Integer> cardIds)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void likeCards(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "cardIds") List<Integer> cardIds)
            throws AuthorizationException, TException;

    /**
     * maxResults is a boxed Short, so it cannot exceed 32767, and null leaves it unset.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<Card> unseenCards(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "type") CardType type,
            @Field(id = 3, required = false, name = "maxResults") Short maxResults)
            throws AuthorizationException, TException;
}
