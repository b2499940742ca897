/*
 * Holds the string constants for offline-services links: a URL scheme prefix, a callback name and
 * the accepted answer value. The single INSTANCE exposes them through instance getters, so they
 * can also be read through an object. The private constructor prevents any other instance.
 */
package com.solrolor.offlinematchmaking;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    public static final String SOLROLOR_SCHEMA = "solrolor://";
    public static final String OFFLINE_SERVICES_CALLBACK = "offline-services";
    public static final String OFFLINE_SERVICES_ACCEPTED_VALUE = "YES";
    private static final String OFFLINE_SERVICES_DECLINED_VALUE = "NO";

    private Constants() {
    }

    public final String getSOLROLOR_SCHEMA() {
        return SOLROLOR_SCHEMA;
    }

    public final String getOFFLINE_SERVICES_CALLBACK() {
        return OFFLINE_SERVICES_CALLBACK;
    }

    public final String getOFFLINE_SERVICES_ACCEPTED_VALUE() {
        return OFFLINE_SERVICES_ACCEPTED_VALUE;
    }
}
