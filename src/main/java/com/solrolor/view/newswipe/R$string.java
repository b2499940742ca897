/*
 * Holds static int identifiers for strings, in strictly ascending value order, readable only
 * through the class.
 */
package com.solrolor.view.newswipe;

public final class R$string {
    public static int card_interested = 2131820980;
    public static int card_not_interested = 2131820981;
    public static int connect_to_instagram_overlay = 2131821083;
    public static int daily_pick_commons_title = 2131821132;
    public static int daily_pick_indicator = 2131821133;
    public static int font_sf_pro_regular = 2131821320;
    public static int gifts_left_to_collect = 2131821345;
    public static int instagram_grid_label = 2131821452;
    /**
     * Shares its name with R$id.like, but holds 2131821548 instead of 2131297292.
     */
    public static int like = 2131821548;
    public static int matchmaker_profile_info_name = 2131821655;
    /**
     * offer_ends and offer_ends_in are consecutive values, 2131821799 and 2131821800. Choosing one
     * is up to the caller.
     */
    public static int offer_ends = 2131821799;
    public static int offer_ends_in = 2131821800;
    public static int points_balance = 2131821874;
    public static int profile_label_more_about = 2131821930;
    public static int questionniare_ask_a_question_header = 2131821961;
    public static int rate_photo_round = 2131821966;
    public static int rating_badge_first_half = 2131821977;
    public static int register_user_voice_tagline_start_recording = 2131822025;
    public static int report_text = 2131822043;
    /**
     * The "few in common" and "one in common" strings are two fields. Choosing between them by
     * count is left to callers, apart from the separate R$plurals.fb_common_interests.
     */
    public static int similarity_you_have_few_in_common = 2131822168;
    public static int similarity_you_have_one_in_common = 2131822169;
    public static int start_with_subscription = 2131822190;
    public static int tut_swipe_right = 2131822295;
    /**
     * txt_format_distance and txt_format_distance_rounded are separate values.
     */
    public static int txt_format_distance = 2131822311;
    public static int txt_format_distance_rounded = 2131822312;
    public static int user_id = 2131822332;
    public static int usual_price = 2131822333;

    private R$string() {}
}
