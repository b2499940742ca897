/*
 * Holds static int identifiers for drawables. Values rise strictly in declaration order, so no two
 * fields share a value. Several names come in pairs, such as a colored and a grey form or an
 * enabled and a disabled form, and each member of a pair has its own value.
 */
package com.solrolor.view.newswipe;

public final class R$drawable {
    public static int arrow_bottom = 2131230852;
    public static int bg_dislike_message_like_slideshow = 2131230919;
    /**
     * facebook and facebook_gray are two values, 2131231115 and 2131231116. Nothing in this class
     * chooses between them.
     */
    public static int facebook = 2131231115;
    public static int facebook_gray = 2131231116;
    public static int free_gift_label_background = 2131231389;
    public static int ic_baseline_videocam_white_48px = 2131231415;
    public static int ic_blood_type = 2131231419;
    public static int ic_body_type = 2131231420;
    public static int ic_down_arrow_red = 2131231472;
    public static int ic_drinking_habit = 2131231473;
    public static int ic_height = 2131231486;
    public static int ic_horoscope = 2131231491;
    public static int ic_icon_mic_white = 2131231505;
    public static int ic_icon_play_white = 2131231507;
    public static int ic_icon_stop_white = 2131231513;
    public static int ic_industry = 2131231521;
    /**
     * The disable and enable send icons are two fields. Code that switches state must pick the
     * field itself.
     */
    public static int ic_input_send_disable = 2131231522;
    public static int ic_input_send_enable = 2131231523;
    public static int ic_label_gender = 2131231526;
    public static int ic_pet = 2131231549;
    public static int ic_profile_status_all = 2131231554;
    public static int ic_smoking_habit = 2131231567;
    public static int ic_socialit_badge = 2131231568;
    public static int ic_starlette_badge = 2131231569;
    public static int ic_superstar_badge = 2131231576;
    public static int ic_up_arrow_green = 2131231597;
    /**
     * Pause and play here are separate from ic_icon_play_white and ic_icon_stop_white above. Each
     * of the four has its own value.
     */
    public static int ic_voice_tagline_pause = 2131231602;
    public static int ic_voice_tagline_play = 2131231603;
    /**
     * Each of the four like and dislike icons, colored and grey, is a separate value, 2131231615
     * to 2131231625.
     */
    public static int icon_dislike = 2131231615;
    public static int icon_dislike_grey = 2131231616;
    public static int icon_like = 2131231624;
    public static int icon_like_grey = 2131231625;
    public static int quick_wink = 2131231739;
    public static int rounded_gold_hollow_white_solid = 2131231754;
    public static int rounded_grey_hollow = 2131231755;
    public static int spinner_anim = 2131231794;

    private R$drawable() {}
}
