/*
 * Serializable Thrift struct summarizing a user's gifts: the latest received gifts, totals and
 * point sums for received and sent gifts, and a count per received Gift.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserGiftsInfo
implements Serializable {

    @Field(id=1, name="latestGifts", required = false)
    public List<ReceivedGift> latestGifts;

    @Field(id=2, name="receivedGiftsTotal", required = false)
    public Integer receivedGiftsTotal;

    @Field(id=3, name="receivedGiftPoints", required = false)
    public Integer receivedGiftPoints;

    @Field(id=4, name="sentGiftsTotal", required = false)
    public Integer sentGiftsTotal;

    @Field(id=5, name="sentGiftPoints", required = false)
    public Integer sentGiftPoints;

    /**
     * Keys are Gift objects, so lookups depend on how Gift defines equals and hashCode.
     */
    @Field(id=6, name = "receivedGifts", required = false)
    public Map<Gift, Integer> receivedGifts;
}
