/*
 * Calls that wait for a reply, covering gifts: paging through purchased and received gifts,
 * declining a received gift record, and matching with a gift's sender. Both list calls page with
 * DateRangePaging. Every call sends the token as field 1 and may throw AuthorizationException.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Gifts the user has sent and received (v2/gift).
 */
public interface GiftService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void declineGift(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "giftRecordId") Integer giftRecordId)
            throws AuthorizationException, TException;

    /**
     * The only call here that may throw BillingException, so it declares exception fields ex1 and
     * ex2. The gift is named by a String giftId, while declineGift takes an Integer record id.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void matchWithGiftSender(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "senderId") Integer senderId,
            @Field(id = 3, required = false, name = "giftId") String giftId)
            throws AuthorizationException, BillingException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<SentGift> purchasedGifts(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "page") DateRangePaging page)
            throws AuthorizationException, TException;

    /**
     * Takes a receiver user id as field 2 and moves the page to field 3, unlike purchasedGifts,
     * which takes only the token and the page.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ReceivedGift> receivedGifts(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "receiver") Integer receiver,
            @Field(id = 3, required = false, name = "page") DateRangePaging page)
            throws AuthorizationException, TException;
}
