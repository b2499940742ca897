/*
 * Holds user preference tag strings and a pattern as static constants, also reachable through
 * getters on the single INSTANCE.
 */
package com.solrolor.urlprocessor.preference;

public final class PreferenceTags {

    public static final PreferenceTags INSTANCE = new PreferenceTags();

    private PreferenceTags() {
    }

    /**
     * Same pattern as in UserTags and MatchTags, so it matches their "#USER_" tags too, not only
     * the four here. With no closing "#", the greedy match on "#USER_MIN_AGE_PREFERENCE" covers
     * the whole tag.
     */
    public static final String REGEX = "#USER_[A-Z_]+";
    public static final String USER_GENDER_PREFERENCE = "#USER_GENDER_PREFERENCE";
    public static final String USER_MIN_AGE_PREFERENCE = "#USER_MIN_AGE_PREFERENCE";
    public static final String USER_MAX_AGE_PREFERENCE = "#USER_MAX_AGE_PREFERENCE";
    public static final String USER_SUBSCRIBER = "#USER_SUBSCRIBER";

    public final String getREGEX() {
        return REGEX;
    }

    public final String getUSER_GENDER_PREFERENCE() {
        return USER_GENDER_PREFERENCE;
    }

    public final String getUSER_MIN_AGE_PREFERENCE() {
        return USER_MIN_AGE_PREFERENCE;
    }

    public final String getUSER_MAX_AGE_PREFERENCE() {
        return USER_MAX_AGE_PREFERENCE;
    }

    public final String getUSER_SUBSCRIBER() {
        return USER_SUBSCRIBER;
    }
}
