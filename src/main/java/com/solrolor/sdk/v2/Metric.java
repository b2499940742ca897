/*
 * Names the counters the app can ask about, each tied to an integer code from 1 to 7. findByValue
 * maps a code back to its constant through a map filled in the static block.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum Metric {
    PROFILE_VIEWS(1),
    BOOST_VIEWS(2),
    WAS_LIKED(3),
    RECEIVED_GIFTS(4),
    RECEIVED_MESSAGES(5),
    MATCHES(6),
    BOOST_MATCHES(7);

    private final int value;

    private Metric(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, Metric> map = new HashMap<>();

    /**
     * Returns null for a code the map lacks, e.g. 8, so callers must handle null.
     */
    public static Metric findByValue(int value) {
        return map.get(Integer.valueOf(value));
    }

    static {
        map.put(Integer.valueOf(1), PROFILE_VIEWS);

        map.put(Integer.valueOf(2), BOOST_VIEWS);

        map.put(Integer.valueOf(3), WAS_LIKED);

        map.put(Integer.valueOf(4), RECEIVED_GIFTS);

        map.put(Integer.valueOf(5), RECEIVED_MESSAGES);

        map.put(Integer.valueOf(6), MATCHES);

        map.put(Integer.valueOf(7), BOOST_MATCHES);
    }
}
