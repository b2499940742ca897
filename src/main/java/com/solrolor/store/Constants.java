/*
 * Collects store-wide string constants, two enums with int codes and a nested set of language
 * codes. The strings are public static final literals, so Java inlines them into calling code at
 * compile time, and the matching getters on INSTANCE return the same values. Changing one of these
 * strings means recompiling the code that uses it.
 */
package com.solrolor.store;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    @NotNull
    public static final Constants INSTANCE = new Constants();
    /**
     * Custom URL scheme prefix, including the colon and both slashes.
     */
    @NotNull
    public static final String CUSTOM_SCHEME_COMMON = "solrolor://";
    /**
     * Ends in the <language> placeholder that Constants$TAG.getLANGUAGE also returns, so replacing
     * that tag with, for example, "ko" yields a URL ending in language=ko.
     */
    @NotNull
    public static final String LOCAL_SUBSCRIPTION_STORE_URL = "https://static.store.example/payment/all_options/subscription.popup.pricing_v2.html?language=<language>";
    /**
     * Identical to the store URL, so both screens load the same page unless one of them is
     * changed.
     */
    @NotNull
    public static final String LOCAL_SUBSCRIPTION_POPUP_URL = "https://static.store.example/payment/all_options/subscription.popup.pricing_v2.html?language=<language>";
    @NotNull
    public static final String LOCAL_POINT_STORE_URL = "https://cdn.store.example/28/index.html";
    /**
     * Same value as LOCAL_POINT_STORE_URL, with no placeholder to fill.
     */
    @NotNull
    public static final String LOCAL_POINT_POPUP_URL = "https://cdn.store.example/28/index.html";

    private Constants() {}

    @NotNull
    public final String getCUSTOM_SCHEME_COMMON() {
        return CUSTOM_SCHEME_COMMON;
    }

    @NotNull
    public final String getLOCAL_SUBSCRIPTION_STORE_URL() {
        return LOCAL_SUBSCRIPTION_STORE_URL;
    }

    @NotNull
    public final String getLOCAL_SUBSCRIPTION_POPUP_URL() {
        return LOCAL_SUBSCRIPTION_POPUP_URL;
    }

    @NotNull
    public final String getLOCAL_POINT_STORE_URL() {
        return LOCAL_POINT_STORE_URL;
    }

    @NotNull
    public final String getLOCAL_POINT_POPUP_URL() {
        return LOCAL_POINT_POPUP_URL;
    }

    /**
     * The codes are not contiguous: 9, 11 to 15 and 17 to 19 are skipped, so getValue differs from
     * ordinal from POPUP_LIMIT_LIKE onward. For example, POPUP_LIMIT_CHAT has ordinal 10 but value
     * 16, and VOUCHERS has ordinal 11 but value 20.
     */
    public enum ScreenType {
        STORE(0),
        POPUP_POINTS_EXPLAINED(1),
        POPUP_SENDING_GIFT_ASKING_QUESTION_EXPLAINED(2),
        POPUP_FILTERS_EXPLAINED(3),
        POPUP_INTEREST_SCREEN_EXPLAINED(4),
        POPUP_BOOST_EXPLAINED(5),
        POPUP_SEE_PEOPLE_LIKED(6),
        POPUP_REVEAL_AVATAR(7),
        POPUP_REVEAL_CHAT_THAT_HAVE_ENDED(8),
        POPUP_LIMIT_LIKE(10),
        POPUP_LIMIT_CHAT(16),
        VOUCHERS(20);

        private final int value;

        ScreenType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    public enum StoreType {
        SUBSCRIPTION(0),
        POINTS(1);

        /**
         * Here value equals the ordinal: 0 for SUBSCRIPTION and 1 for POINTS.
         */
        private final int value;

        StoreType(int value) {
            this.value = value;
        }
    }

    /**
     * Adds JA to the codes found in Constants$LANGUAGE, and DEFAULT again equals EN.
     */
    public static final class LANGUAGE {
        public static final LANGUAGE INSTANCE = new LANGUAGE();
        @NotNull
        public static final String EN = "en";
        @NotNull
        public static final String KO = "ko";
        @NotNull
        public static final String MY = "my";
        @NotNull
        public static final String JA = "ja";
        @NotNull
        public static final String ID = "id";
        @NotNull
        public static final String CN = "cn";
        @NotNull
        public static final String TW = "tw";
        @NotNull
        public static final String DEFAULT = "en";

        private LANGUAGE() {}

        @NotNull
        public final String getEN() {
            return EN;
        }

        @NotNull
        public final String getKO() {
            return KO;
        }

        @NotNull
        public final String getMY() {
            return MY;
        }

        @NotNull
        public final String getJA() {
            return JA;
        }

        @NotNull
        public final String getID() {
            return ID;
        }

        @NotNull
        public final String getCN() {
            return CN;
        }

        @NotNull
        public final String getTW() {
            return TW;
        }

        @NotNull
        public final String getDEFAULT() {
            return DEFAULT;
        }
    }
}
