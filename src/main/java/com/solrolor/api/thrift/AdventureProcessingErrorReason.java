/*
 * Thrift enum of the reasons an adventure operation can fail, carried by
 * AdventureProcessingException. findByValue maps wire values 1 to 4 back to constants and returns
 * null for anything else.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum AdventureProcessingErrorReason {
    USER_IS_NOT_IN_WHITE_LIST(1),
    USER_IS_NOT_ORGANIZER(2),
    ADVENTURE_NOT_FOUND(3),
    ADVENTURE_ALREADY_CANCELLED(4);

    private final int value;

    AdventureProcessingErrorReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, AdventureProcessingErrorReason> map = new HashMap<Integer, AdventureProcessingErrorReason>();
    static {
        map.put(1, USER_IS_NOT_IN_WHITE_LIST);
        map.put(2, USER_IS_NOT_ORGANIZER);
        map.put(3, ADVENTURE_NOT_FOUND);
        map.put(4, ADVENTURE_ALREADY_CANCELLED);
    }

    public static AdventureProcessingErrorReason findByValue(int value) {
        return map.get(value);
    }

}
