/*
 * Summarises a user's gifts as one serialisable record: the latest received gifts, counts and
 * point totals for received and sent gifts, and a count per gift.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserGiftsInfo
implements Serializable {

    @Field(id = 1, required = false, name = "latestGifts")
    public List<ReceivedGift> latestGifts;

    /**
     * Like every field here, these boxed Integers are optional and may be null rather than zero.
     */
    @Field(id = 2, required = false, name = "receivedGiftsTotal")
    public Integer receivedGiftsTotal;

    @Field(id = 3, required = false, name = "receivedGiftPoints")
    public Integer receivedGiftPoints;

    @Field(id = 4, required = false, name = "sentGiftsTotal")
    public Integer sentGiftsTotal;

    @Field(id = 5, required = false, name = "sentGiftPoints")
    public Integer sentGiftPoints;

    /**
     * Keyed by Gift objects, so lookups rely on how Gift defines equality.
     */
    @Field(id = 6, required = false, name = "receivedGifts")
    public Map<Gift, Integer> receivedGifts;
}
