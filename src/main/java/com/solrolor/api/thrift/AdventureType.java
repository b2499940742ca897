/*
 * Thrift enum for one-by-one versus group adventures, wire values 1 and 2; findByValue returns
 * null for any other value.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum AdventureType {
    ONE_BY_ONE(1),
    GROUP(2);

    private final int value;

    AdventureType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    private static final Map<Integer, AdventureType> map = new HashMap<Integer, AdventureType>();
    static {
        map.put(1, ONE_BY_ONE);
        map.put(2, GROUP);
    }

    public static AdventureType findByValue(int value) {
        return map.get(value);
    }

}
