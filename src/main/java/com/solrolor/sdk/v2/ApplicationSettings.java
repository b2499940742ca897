package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Only language is required on the wire. A new instance opts in to the like-viewed, gift-match and
 * wink notifications and starts with pubnubSupport false until a field is set otherwise.
 */
public class ApplicationSettings implements Serializable {
    /**
     * A selected application language
     */
    @Field(id = 1, required = true, name = "language")
    public Language language;
    /**
     * Represents if user wants to receive new like-viewed notifications or not. Set to <code>true</code> by default.
     */
    @Field(id = 2, required = false, name = "likedViewedNotification")
    public Boolean likedViewedNotification = true;
    /**
     * Represents if user wants to receive new gift-match notifications or not. Set to <code>true</code> by default.
     */
    @Field(id = 3, required = false, name = "giftMatchNotification")
    public Boolean giftMatchNotification = true;
    /**
     * Represents if user wants to receive new wink notifications or not. Set to <code>true</code> by default.
     */
    @Field(id = 4, required = false, name = "incomingWinkNotification")
    public Boolean incomingWinkNotification = true;
    /**
     * Represents if user's device supports PubNub notifications or not. Set to <code>false</code> by default.
     */
    @Field(id = 5, required = false, name = "pubnubSupport")
    public Boolean pubnubSupport = false;
}
