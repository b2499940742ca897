/*
 * Holds one constant: a fixed array of three subscription product identifier strings used as a
 * default premium set.
 */
package com.solrolor.utils;

public class SubscriptionUtil {

    public static final String[] PREMIUM_DEFAULT = new String[]{
            "com.gopaktor.subscription.v27.premium.1m",
            "com.gopaktor.subscription.v7.premium.1y",
            "com.gopaktor.subscription.v20.premium.6m"
    };
}
