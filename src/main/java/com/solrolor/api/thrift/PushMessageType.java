/*
 * Lists the kinds of push notification, covering chat, match, gift, leaderboard, adventure and
 * question events. Each is tied to a stable wire integer from 1 to 28, which PushMessage.type
 * carries.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum PushMessageType {
    HOME (1),
    NEW_MESSAGE (2),
    NEW_REQUEST (3),
    NEW_MATCH (4),
    NEW_GROUP (5),
    IMG_REJECTED (6),
    NEW_GROUP_MSG (7),
    GIFT_RECEIVED (8),
    GIFT_RECEIVED_BY_MATCH (9),
    INVITE_REWARD (10),
    JOINED_LEADERBOARD (11),
    LEFT_LEADERBOARD (12),
    LIKES_VIEW (13),
    ACHIEVEMENT_COMPLETE (14),
    FEMALE_FLIRT_MESSAGE (15),
    USER_BAN (16),
    SUBSCRIPTION_POINTS (17),
    SUBSCRIPTION_NO_POINTS (18),
    ADVENTURE_WAS_LIKED(19),
    USER_ACCEPTED_FOR_ADVENTURE(20),
    ADVENTURE_WAS_CANCELED(21),
    MATCH_EXPIRE_WARNING(22),
    MATCH_EXPIRED(23),
    MATCH_SACRIFICED(24),
    ADVENTURE_WAS_REJECTED(25),
    BLIND_REVEAL(26),
    QUESTION_USER_ANSWERED(27),
    QUESTION_USER_GUESSED(28)
    ;

    /**
     * The number sent on the wire, independent of declaration order.
     */
    private final int value;

    private PushMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The table is built by hand rather than from values(), so each entry must repeat the
     * constructor number. A constant added above but left out here would still encode, yet decode
     * to null.
     */
    private static final Map<Integer, PushMessageType> map = new HashMap<Integer, PushMessageType>();
    static {
        map.put(1, HOME);
        map.put(2, NEW_MESSAGE);
        map.put(3, NEW_REQUEST);
        map.put(4, NEW_MATCH);
        map.put(5, NEW_GROUP);
        map.put(6, IMG_REJECTED);
        map.put(7, NEW_GROUP_MSG);
        map.put(8, GIFT_RECEIVED);
        map.put(9, GIFT_RECEIVED_BY_MATCH);
        map.put(10, INVITE_REWARD);
        map.put(11, JOINED_LEADERBOARD);
        map.put(12, LEFT_LEADERBOARD);
        map.put(13, LIKES_VIEW);
        map.put(14, ACHIEVEMENT_COMPLETE);
        map.put(15, FEMALE_FLIRT_MESSAGE);
        map.put(16, USER_BAN);
        map.put(17, SUBSCRIPTION_POINTS);
        map.put(18, SUBSCRIPTION_NO_POINTS);
        map.put(19, ADVENTURE_WAS_LIKED);
        map.put(20, USER_ACCEPTED_FOR_ADVENTURE);
        map.put(21, ADVENTURE_WAS_CANCELED);
        map.put(22, MATCH_EXPIRE_WARNING);
        map.put(23, MATCH_EXPIRED);
        map.put(24, MATCH_SACRIFICED);
        map.put(25, ADVENTURE_WAS_REJECTED);
        map.put(26, BLIND_REVEAL);
        map.put(27, QUESTION_USER_ANSWERED);
        map.put(28, QUESTION_USER_GUESSED);
    }

    /**
     * For example, findByValue(24) yields MATCH_SACRIFICED, while 29 or any other integer without
     * an entry yields null.
     */
    public static PushMessageType findByValue(int value) {
        return map.get(value);
    }
}
