/*
 * Holds tag strings for user profile fields and one pattern that matches them, as static constants
 * also reachable through getters on the single INSTANCE.
 */
package com.solrolor.urlprocessor.user;

public final class UserTags {

    public static final UserTags INSTANCE = new UserTags();

    private UserTags() {
    }

    /**
     * "[A-Z_]+" is greedy, so in "#USER_CITY_NAME" the match runs to the end and does not stop at
     * "#USER_CITY". A match alone does not tell these tags from the preference tags with the same
     * prefix.
     */
    public static final String REGEX = "#USER_[A-Z_]+";
    /**
     * Equal to MatchTags.USER_FIRST_NAME; USER_AVATAR below likewise equals MatchTags.USER_AVATAR.
     */
    public static final String USER_FIRST_NAME = "#USER_FIRST_NAME";
    public static final String USER_AGE = "#USER_AGE";
    public static final String USER_GENDER = "#USER_GENDER";
    public static final String USER_ID = "#USER_ID";
    public static final String USER_EMAIL = "#USER_EMAIL";
    public static final String USER_CITY = "#USER_CITY";
    public static final String USER_AVATAR = "#USER_AVATAR";
    public static final String USER_COUNTRY_CODE = "#USER_COUNTRY_CODE";

    public final String getREGEX() {
        return REGEX;
    }

    public final String getUSER_FIRST_NAME() {
        return USER_FIRST_NAME;
    }

    public final String getUSER_AGE() {
        return USER_AGE;
    }

    public final String getUSER_GENDER() {
        return USER_GENDER;
    }

    public final String getUSER_ID() {
        return USER_ID;
    }

    public final String getUSER_EMAIL() {
        return USER_EMAIL;
    }

    public final String getUSER_CITY() {
        return USER_CITY;
    }

    public final String getUSER_AVATAR() {
        return USER_AVATAR;
    }

    public final String getUSER_COUNTRY_CODE() {
        return USER_COUNTRY_CODE;
    }
}
