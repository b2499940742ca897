/*
 * Thrift service for gifts. availableGifts lists Gift entries, sendGift sends one by giftId,
 * acceptGift accepts a received gift by its record id, and purchasedGifts and receivedGifts page
 * through lists of SentGift and ReceivedGift. Each method takes a token first, and the @Func value
 * gives a field id to each declared exception.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

/**
 * Only matchWithGiftSender and sendGift declare BillingException; the other calls throw only
 * AuthorizationException besides TException.
 */
public interface GiftService {
  /**
   * @param giftRecordId Id of received gift
   */
  @Func(oneway = false, value = @Field(id = 1, name = "ex1", required = false))
  void acceptGift(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "giftRecordId", required = false) Integer giftRecordId) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * @return List of available gifts
   */
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<Gift> availableGifts(@Field(id = 1, name = "token", required = false) String token) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * Takes both a sender id and a giftId, and like sendGift it declares BillingException, which is
   * why it has a second exception slot.
   */
  @Func(oneway = false, value = {
    @Field(id = 1, name = "ex1", required = false),
    @Field(id = 2, name = "ex2", required = false)
  })
  void matchWithGiftSender(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "senderId", required = false) Integer senderId, @Field(id = 3, name = "giftId", required = false) String giftId) throws AuthorizationException, BillingException, org.apache.thrift.TException;

  /** paging (beforeDate)*/
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<SentGift> purchasedGifts(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "page", required = false) DateRangePaging page) throws AuthorizationException, org.apache.thrift.TException;

  /** paging (beforeDate)*/
  @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
  List<ReceivedGift> receivedGifts(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "receiver", required = false) Integer receiver, @Field(id = 3, name = "page", required = false) DateRangePaging page) throws AuthorizationException, org.apache.thrift.TException;

  /**
   * The gift is named by its string giftId, the same field Gift.equals compares, and the receiver
   * is passed as an Integer.
   */
  @Func(oneway = false, value = {
    @Field(id = 1, name = "ex1", required = false),
    @Field(id = 2, name = "ex2", required = false)
  })
  void sendGift(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "giftId", required = false) String giftId, @Field(id = 3, name = "receiver", required = false) Integer receiver) throws AuthorizationException, BillingException, org.apache.thrift.TException;

}
