package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire values are the explicit numbers, not ordinals, and each constant must also be entered in
 * the lookup map below.
 */
public enum PurchaseType {

    /**
     * Numbering starts at 1, and no constant has the value 0.
     */
    SUGGESTION_REFRESH_V1 (1),
    /* - Likes view */
    LIKES_VIEW_V1 (2),

    /* - Regular */
    SUBSCRIPTION_REGULAR_V1 (3),
    /* - Premium */
    SUBSCRIPTION_PREMIUM_V1 (4),
    /* - Ultimate */
    SUBSCRIPTION_ULTIMATE_V1 (5),

    /* - Send direct request to a user */
    DIRECT_REQUEST_V1 (6),
    FLIRT_V1 (7),

    /* - new Direct Request purchase */
    DIRECT_REQUEST_V2 (8),

    /* - new Sacrifice match purchase */
    SACRIFICE_MATCH_V1 (9),

    /* - Profile Boost purchase */
    BOOST_V1 (10),

    /* - Profile Pricing - Tier 1 */
    PROFILE_PRICING_TIER_1 (11),

    /* - Profile Pricing - Tier 2 */
    PROFILE_PRICING_TIER_2 (12),

    /* - Profile Pricing - Tier 3 */
    PROFILE_PRICING_TIER_3 (13),

    /* - Profile Pricing - Tier 4 */
    PROFILE_PRICING_TIER_4 (14),

    /* - Profile Pricing - Tier 5 */
    PROFILE_PRICING_TIER_5 (15),

    /* - Points pack */
    POINTS_PACK (16),

    // Filters
    SEARCH_FILTER_HEIGHT (17),
    SEARCH_FILTER_JOB (18),
    SEARCH_FILTER_EDU (19),
    SEARCH_FILTER_COUNTRY (20),

    /* - Gift sent to another user */
    GIFT (21),

    /* - Regular and super boost */
    BOOST_REGULAR (22),
    BOOST_SUPER (23);

    private final int value;

    private PurchaseType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Filled once when the class loads; a value with no entry makes findByValue return null.
     */
    private static final Map<Integer, PurchaseType> map = new HashMap<Integer, PurchaseType>();
    static {
        map.put(1, SUGGESTION_REFRESH_V1);
        map.put(2, LIKES_VIEW_V1);
        map.put(3, SUBSCRIPTION_REGULAR_V1);
        map.put(4, SUBSCRIPTION_PREMIUM_V1);
        map.put(5, SUBSCRIPTION_ULTIMATE_V1);
        map.put(6, DIRECT_REQUEST_V1);
        map.put(7, FLIRT_V1);
        map.put(8, DIRECT_REQUEST_V2);
        map.put(9, SACRIFICE_MATCH_V1);
        map.put(10, BOOST_V1);
        map.put(11, PROFILE_PRICING_TIER_1);
        map.put(12, PROFILE_PRICING_TIER_2);
        map.put(13, PROFILE_PRICING_TIER_3);
        map.put(14, PROFILE_PRICING_TIER_4);
        map.put(15, PROFILE_PRICING_TIER_5);
        map.put(16, POINTS_PACK);
        map.put(17, SEARCH_FILTER_HEIGHT);
        map.put(18, SEARCH_FILTER_JOB);
        map.put(19, SEARCH_FILTER_EDU);
        map.put(20, SEARCH_FILTER_COUNTRY);
        map.put(21, GIFT);
        map.put(22, BOOST_REGULAR);
        map.put(23, BOOST_SUPER);
    }

    /**
     * Returns null for any number outside 1 to 23, so callers decoding server data must handle an
     * unknown type.
     */
    public static PurchaseType findByValue(int value) {
        return map.get(value);
    }
}
