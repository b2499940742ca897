/*
 * Holds the boost purchase SKU strings, which can be read as static constants or through getters
 * on the single INSTANCE, plus two private values.
 */
package com.solrolor.boost;

import java.util.concurrent.TimeUnit;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    public final String getSKU_BOOST_REGULAR() {
        return SKU_BOOST_REGULAR;
    }

    public static final String SKU_BOOST_REGULAR = "com.gopaktor.boost.v1.regular";

    public final String getSKU_BOOST_SUPER() {
        return SKU_BOOST_SUPER;
    }

    public static final String SKU_BOOST_SUPER = "com.gopaktor.boost.v1.super";

    public final String getSKU_BOOST_UPGRADE() {
        return SKU_BOOST_UPGRADE;
    }

    public static final String SKU_BOOST_UPGRADE = "com.gopaktor.boost.v1.upgrade";

    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private static final long BOOST_V2_DURATION = TimeUnit.MINUTES.toMillis(30);

    private static final int VIEW_COUNT_DEFAULT = 9;

    /**
     * The constructor is private, so INSTANCE is the only object that can exist.
     */
    private Constants() {
    }
}
