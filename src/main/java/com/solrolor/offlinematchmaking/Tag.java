/*
 * Defines angle-bracketed placeholder strings for first name, last name, email, country, phone and
 * token. Each is a compile-time constant, so code that uses the static fields gets the value
 * inlined. Each also has a getter on the single INSTANCE that returns the same string. The private
 * constructor prevents other instances.
 */
package com.solrolor.offlinematchmaking;

public final class Tag {
    public static final Tag INSTANCE = new Tag();

    public static final String FIRST_NAME = "<firstName>";
    public static final String LAST_NAME = "<lastName>";
    public static final String EMAIL = "<email>";
    public static final String COUNTRY = "<country>";
    public static final String PHONE = "<phone>";
    public static final String TOKEN = "<token>";

    private Tag() {
    }

    public final String getFIRST_NAME() {
        return FIRST_NAME;
    }

    public final String getLAST_NAME() {
        return LAST_NAME;
    }

    public final String getEMAIL() {
        return EMAIL;
    }

    public final String getCOUNTRY() {
        return COUNTRY;
    }

    public final String getPHONE() {
        return PHONE;
    }

    public final String getTOKEN() {
        return TOKEN;
    }
}
