/*
 * A Thrift struct that groups the users from the last boost into four lists.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

/**
 * What the last boost brought.
 */
public class BoostSummary implements Serializable {
    /**
     * Each list is optional, so an absent list decodes as null rather than as empty; check before
     * iterating.
     */
    @Field(id = 1, required = false, name = "viewers")
    public List<BoostProfile> viewers;
    @Field(id = 2, required = false, name = "matches")
    public List<BoostProfile> matches;
    @Field(id = 3, required = false, name = "chatRequests")
    public List<BoostProfile> chatRequests;
    @Field(id = 4, required = false, name = "giftSenders")
    public List<BoostProfile> giftSenders;
}
