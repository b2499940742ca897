/*
 * Enumerates why registration failed, as carried in RegistrationException.reason. USER_EXISTS,
 * wire value 1, is the only constant, so findByValue returns null for every other integer.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum RegistrationErrorReason {
    USER_EXISTS (1);

    private final int value;

    private RegistrationErrorReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, RegistrationErrorReason> map = new HashMap<Integer, RegistrationErrorReason>();
    static {
        map.put(1, USER_EXISTS);
    }

    public static RegistrationErrorReason findByValue(int value) {
        return map.get(value);
    }
}
