/*
 * Holds public static int identifiers for string resources: actions, admin names and taglines,
 * gender labels, gift and unlock messages, offer and pricing text.
 */
package com.solrolor.common;

/**
 * The fields are neither final nor guarded, so each keeps the value assigned here unless other
 * code writes to it.
 */
public final class R$string {
    public static int action_accept = 2131820805;
    public static int action_claim = 2131820806;
    public static int admin_name = 2131820811;
    public static int app_name = 2131820849;
    public static int discount = 2131821210;
    public static int female = 2131821287;
    public static int female_admin_name = 2131821288;
    public static int female_admin_tagline = 2131821289;
    public static int friend_gave_gift_with_points = 2131821327;
    public static int likes = 2131821554;
    public static int login_fail = 2131821578;
    public static int male = 2131821632;
    public static int male_admin_name = 2131821633;
    public static int male_admin_tagline = 2131821634;
    public static int money_unlock_months = 2131821701;
    public static int money_unlock_one_month = 2131821702;
    public static int money_unlock_one_week = 2131821703;
    public static int money_unlock_weeks = 2131821705;
    public static int money_unlock_years = 2131821706;
    public static int new_message = 2131821758;
    public static int offer_ends_in = 2131821800;
    public static int per_month = 2131821828;
    public static int sent_gift_failed_message = 2131822154;
    public static int sent_gift_pending_message = 2131822155;

    /**
     * The private constructor means the class only groups these values and is never instantiated.
     */
    private R$string() {
    }
}
