/*
 * Holds two user tag strings, which have no closing "#", and a pattern that matches both. INSTANCE
 * getters return the same static values.
 */
package com.solrolor.urlprocessor.match;

public final class MatchTags {

    public static final MatchTags INSTANCE = new MatchTags();

    private MatchTags() {
    }

    public static final String REGEX = "#USER_[A-Z_]+";
    public static final String USER_FIRST_NAME = "#USER_FIRST_NAME";
    public static final String USER_AVATAR = "#USER_AVATAR";

    public final String getREGEX() {
        return REGEX;
    }

    public final String getUSER_FIRST_NAME() {
        return USER_FIRST_NAME;
    }

    public final String getUSER_AVATAR() {
        return USER_AVATAR;
    }
}
