/*
 * Holds static int identifiers for layouts, in strictly ascending value order. Many names come as
 * variants of a base name, and every variant has its own value. A few names also appear in R$id,
 * but the values differ, so the same name in two classes never means the same field.
 */
package com.solrolor.view.newswipe;

public final class R$layout {
    /**
     * grid2 to grid5 and solrolor_photo_grid_2 to solrolor_photo_grid_5 are eight separate layouts. A
     * matching digit does not make two of them the same resource.
     */
    public static int grid2 = 2131493079;
    public static int grid3 = 2131493080;
    public static int grid4 = 2131493081;
    public static int grid5 = 2131493082;
    public static int grid_item_fb_like = 2131493083;
    public static int grid_item_fb_like_text = 2131493084;
    public static int grid_view_fb_likes = 2131493085;
    public static int item_carousel = 2131493098;
    public static int item_instagram_photo = 2131493119;
    public static int item_profile_common_label = 2131493128;
    public static int item_profile_gift = 2131493130;
    public static int item_profile_gift_small = 2131493131;
    public static int item_profile_label_with_icon = 2131493132;
    public static int item_send_chat_gift = 2131493138;
    public static int item_slideshow_photo = 2131493139;
    /**
     * layout_anim_pulse and layout_anim_pulse_big are two values. This class does not derive the
     * big form from the plain one.
     */
    public static int layout_anim_pulse = 2131493147;
    public static int layout_anim_pulse_big = 2131493148;
    public static int layout_ask_question_card_view = 2131493150;
    public static int layout_carousel = 2131493155;
    /**
     * layout_chat_input and layout_chat_input_2 are separate values, and layout_chat_text_input is
     * a third.
     */
    public static int layout_chat_input = 2131493157;
    public static int layout_chat_input_2 = 2131493158;
    public static int layout_chat_text_input = 2131493159;
    public static int layout_chat_video_recorder = 2131493160;
    public static int layout_circle_discount = 2131493161;
    /**
     * The three dislike_message_like layouts, slideshow, tutorial and with_text, are distinct
     * values.
     */
    public static int layout_dislike_message_like_slideshow = 2131493165;
    public static int layout_dislike_message_like_tutorial = 2131493166;
    public static int layout_dislike_message_like_with_text = 2131493168;
    public static int layout_dynamic_targeted_card = 2131493169;
    public static int layout_fb_likes = 2131493172;
    /**
     * The five layout_fill_ cards, plain, height, photos, tagline and voice tagline, each have
     * their own value.
     */
    public static int layout_fill_card = 2131493173;
    public static int layout_fill_height_card = 2131493174;
    public static int layout_fill_photos_card = 2131493175;
    public static int layout_fill_tagline_card = 2131493176;
    public static int layout_fill_voice_tagline_card = 2131493177;
    public static int layout_guess_and_similarities = 2131493180;
    public static int layout_instagram_photos = 2131493185;
    public static int layout_matchmaker_profile_info = 2131493186;
    public static int layout_profile_common_labels = 2131493192;
    public static int layout_profile_labels = 2131493195;
    /**
     * layout_purchase_item, layout_purchase_item_non_pushed and layout_purchase_item_pushed are
     * three values, not one base plus two flags.
     */
    public static int layout_purchase_item = 2131493197;
    public static int layout_purchase_item_non_pushed = 2131493198;
    public static int layout_purchase_item_pushed = 2131493199;
    public static int layout_question_card_type1 = 2131493200;
    public static int layout_rate_photo_card = 2131493201;
    public static int layout_rate_photo_tutorial_card = 2131493202;
    public static int layout_recent_gifts = 2131493203;
    /**
     * layout_voice_tagline and layout_voice_tagline_me differ by one in value but are separate
     * entries.
     */
    public static int layout_voice_tagline = 2131493213;
    public static int layout_voice_tagline_me = 2131493214;
    public static int solrolor_photo_grid_2 = 2131493290;
    public static int solrolor_photo_grid_3 = 2131493291;
    public static int solrolor_photo_grid_4 = 2131493292;
    public static int solrolor_photo_grid_5 = 2131493293;
    public static int solrolor_profile_info_details = 2131493294;
    public static int solrolor_profile_view_slideshow = 2131493297;
    /**
     * Same name as R$id.rating_status_badge_view, but this holds 2131493333 and that holds
     * 2131297723.
     */
    public static int rating_status_badge_view = 2131493333;
    /**
     * Same name as R$id.slideshow_info, but with a different value.
     */
    public static int slideshow_info = 2131493342;
    public static int vertical_stack_layout = 2131493377;
    public static int view_circular_texture = 2131493382;
    public static int view_rounded_texture = 2131493392;
    /**
     * view_voice_tagline and view_voice_tagline_player are separate values, as are the
     * layout_voice_tagline fields above.
     */
    public static int view_voice_tagline = 2131493402;
    public static int view_voice_tagline_player = 2131493403;

    private R$layout() {}
}
