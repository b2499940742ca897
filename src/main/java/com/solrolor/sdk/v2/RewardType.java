package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire values run from 1 to 6 and are sent as the rewardType of RewardService.claim; findByValue
 * returns null for any other number.
 */
public enum RewardType {
   VIDEO_AD (1),
   APPLICATION_RATE (2),
   USER_IMAGE_RATE (3),
   REFERRAL (4),
   CARD_INTERACTION (5),
   SLOT_MACHINE (6);

    private final int value;

    private RewardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, RewardType> map = new HashMap<Integer, RewardType>();
    static {
        map.put(1, VIDEO_AD);
        map.put(2, APPLICATION_RATE);
        map.put(3, USER_IMAGE_RATE);
        map.put(4, REFERRAL);
        map.put(5, CARD_INTERACTION);
        map.put(6, SLOT_MACHINE);
    }

    public static RewardType findByValue(int value) {
        return map.get(value);
    }
}
