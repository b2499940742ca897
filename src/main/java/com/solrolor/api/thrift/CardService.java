/*
 * Declares the card RPC interface, where every call takes a session token and declares one
 * exception slot, e, for AuthorizationException, with TException for transport errors. Cards are
 * written with storeCard together with their CardCondition, read one at a time with getCard and
 * getCardCondition, fetched in batches with unseenCards, and rated in bulk by id through likeCards
 * and dislikeCards. cardTypes returns the display settings for each type.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface CardService {
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  List<CardTypeDescriptor> cardTypes(@Field(id=1, name="token", required=false) String token)  throws AuthorizationException, TException;
  /**
   * Takes a list of ids, so one call rates many cards; likeCards has the same shape.
   */
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  void dislikeCards(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="cardIds", required=false) List<Integer> cardIds)  throws AuthorizationException, TException;
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  Card getCard(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="cardId", required=false) Integer cardId)  throws AuthorizationException, TException;
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  CardCondition getCardCondition(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="cardId", required=false) Integer cardId)  throws AuthorizationException, TException;
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  void likeCards(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="cardIds", required=false) List<Integer> cardIds)  throws AuthorizationException, TException;
  /**
   * Sends the card and its condition in one call and returns a Card rather than void.
   */
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  Card storeCard(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="card", required=false) Card card, @Field(id=3, name="condition", required=false) CardCondition condition)  throws AuthorizationException, TException;
  /**
   * maxResults is a Short, so a request can ask for at most 32767 cards; type limits the results
   * to one CardType.
   */
  @Func(oneway=false, value=@Field(id=1, name="e", required=false))
  List<Card> unseenCards(@Field(id=1, name="token", required=false) String token, @Field(id=2, name="type", required=false) CardType type, @Field(id=3, name="maxResults", required=false) Short maxResults)  throws AuthorizationException, TException;
}
