/*
 * Maps view names to static int identifiers, so code can find a view by name instead of by a
 * literal number. Values rise strictly in declaration order, so no two fields share a value. Every
 * field is public and not final, and the private constructor leaves the class as a holder of
 * statics only.
 */
package com.solrolor.view.newswipe;

/**
 * There is no instance state. Reassigning a field changes what every later reader of that field
 * gets.
 */
public final class R$id {
    /**
     * action_gift and action_video are two separate identifiers even though they share the action_
     * prefix.
     */
    public static int action_gift = 2131296413;
    public static int action_video = 2131296422;
    public static int actions_container = 2131296426;
    public static int additionalInfo = 2131296446;
    /**
     * arrow is its own value. The prefixed arrows below, such as fab_tut_like_arrow and
     * free_tag_v2_arrow, are distinct fields, so using one in place of another targets a different
     * view.
     */
    public static int arrow = 2131296479;
    /**
     * The bottom_ group adds crown_image, percent_layout and percent_text to image, question and
     * tick. top_ has the same six, while center_ has only image, question and tick.
     */
    public static int bottom_crown_image = 2131296590;
    public static int bottom_image = 2131296591;
    public static int bottom_margin = 2131296593;
    public static int bottom_percent_layout = 2131296594;
    public static int bottom_percent_text = 2131296595;
    public static int bottom_question = 2131296596;
    public static int bottom_tick = 2131296598;
    /**
     * btnGuessAbout, tvGuessAbout, layout_guess and guess_and_similarities_layout are four
     * unrelated values despite the shared word.
     */
    public static int btnGuessAbout = 2131296623;
    public static int btn_send = 2131296647;
    public static int btn_share = 2131296649;
    public static int button_background = 2131296661;
    public static int button_image_view = 2131296663;
    public static int cancel_button = 2131296675;
    public static int card = 2131296680;
    public static int card_header_text_view = 2131296683;
    /**
     * center_ lacks the crown and percent fields that top_ and bottom_ have, so code handling all
     * three positions cannot treat them uniformly.
     */
    public static int center_image = 2131296701;
    public static int center_question = 2131296702;
    public static int center_tick = 2131296703;
    /**
     * The chat_ fields for gifts input, edit text, text input and video recorder are separate
     * values. chat_input_edit_text is not the same as input or input_text further down.
     */
    public static int chat_gifts_input_layout = 2131296711;
    public static int chat_input_edit_text = 2131296713;
    public static int chat_text_input_layout = 2131296730;
    public static int chat_video_recorder_layout = 2131296731;
    /**
     * Shares its name with R$string.connect_to_instagram_overlay, but that field holds 2131821083
     * while this one holds 2131296788. The two are not interchangeable.
     */
    public static int connect_to_instagram_overlay = 2131296788;
    public static int container = 2131296794;
    public static int content_layout = 2131296804;
    public static int counter_text_view = 2131296814;
    public static int cover = 2131296819;
    public static int discount = 2131296874;
    /**
     * The five dislike fields mirror the five like fields further down: base, frame, hollow,
     * image_view and text. Each mirror pair has different values.
     */
    public static int dislike = 2131296876;
    public static int dislike_frame = 2131296878;
    public static int dislike_hollow = 2131296879;
    public static int dislike_image_view = 2131296880;
    public static int dislike_text = 2131296882;
    public static int divider = 2131296886;
    public static int done_button = 2131296888;
    public static int empty_spacing = 2131296929;
    public static int empty_text_view = 2131296930;
    /**
     * The fab_tut_ sets are uneven. Dislike has base, arrow and title. Like adds desc. dm has
     * arrow, desc, icon and title but no base field. fab_tut_message stands alone.
     */
    public static int fab_tut_dislike = 2131296953;
    public static int fab_tut_dislike_arrow = 2131296954;
    public static int fab_tut_dislike_title = 2131296955;
    public static int fab_tut_dm_arrow = 2131296956;
    public static int fab_tut_dm_desc = 2131296957;
    public static int fab_tut_dm_icon = 2131296958;
    public static int fab_tut_dm_title = 2131296959;
    public static int fab_tut_like = 2131296960;
    public static int fab_tut_like_arrow = 2131296961;
    public static int fab_tut_like_desc = 2131296962;
    public static int fab_tut_like_title = 2131296963;
    public static int fab_tut_message = 2131296964;
    public static int fb_likes_layout = 2131296984;
    public static int floating_menu_view = 2131297016;
    public static int foreground_view = 2131297021;
    /**
     * free_lottie_animation_view and the three free_tag_v2_ fields are distinct values, and tvFree
     * further down is another.
     */
    public static int free_lottie_animation_view = 2131297034;
    public static int free_tag_v2_arrow = 2131297035;
    public static int free_tag_v2_container = 2131297036;
    public static int free_tag_v2_text_view = 2131297037;
    public static int gift_cost_text_view = 2131297053;
    public static int gift_image_layout = 2131297055;
    public static int gift_image_view = 2131297056;
    public static int gridCommonInterests = 2131297069;
    public static int guess_and_similarities_layout = 2131297081;
    public static int height_view = 2131297091;
    /**
     * image, image_view and imgView are three different values. The similar names give no shared
     * identifier.
     */
    public static int image = 2131297121;
    public static int image_view = 2131297133;
    public static int imgView = 2131297143;
    /**
     * img_1 to img_5 are five consecutive values, 2131297144 through 2131297148.
     */
    public static int img_1 = 2131297144;
    public static int img_2 = 2131297145;
    public static int img_3 = 2131297146;
    public static int img_4 = 2131297147;
    public static int img_5 = 2131297148;
    public static int img_discount = 2131297154;
    public static int img_profile = 2131297161;
    public static int img_pulse = 2131297162;
    public static int indicator = 2131297170;
    public static int info_container = 2131297172;
    /**
     * inner_progress_bar, outer_progress_bar, outer_progress_bar_background, progress and
     * progress_bar are five separate values.
     */
    public static int inner_progress_bar = 2131297177;
    public static int input = 2131297178;
    public static int input_text = 2131297182;
    public static int instagram_photos_layout = 2131297184;
    public static int iv_distance = 2131297209;
    public static int iv_fb = 2131297210;
    public static int iv_frame = 2131297211;
    public static int iv_height = 2131297213;
    public static int iv_icon = 2131297214;
    public static int iv_industry = 2131297215;
    public static int iv_operation = 2131297217;
    public static int label_container = 2131297222;
    public static int label_text_view = 2131297223;
    public static int layout_bottom_buttons = 2131297244;
    public static int layout_buttons = 2131297249;
    public static int layout_details_info = 2131297252;
    public static int layout_footer = 2131297256;
    public static int layout_guess = 2131297259;
    public static int layout_header = 2131297260;
    public static int layout_info = 2131297263;
    /**
     * layout_parent, layout_parent_1 and layout_parent_2 are three values. The suffix does not
     * refer back to layout_parent.
     */
    public static int layout_parent = 2131297268;
    public static int layout_parent_1 = 2131297269;
    public static int layout_parent_2 = 2131297270;
    /**
     * layout_placeholder and layout_placeholder_veritical are consecutive values but name
     * different views.
     */
    public static int layout_placeholder = 2131297271;
    public static int layout_placeholder_veritical = 2131297272;
    public static int layout_root = 2131297278;
    public static int layout_tagline = 2131297282;
    /**
     * Shares its name with R$string.like, which holds 2131821548. This field holds 2131297292.
     */
    public static int like = 2131297292;
    public static int like_frame = 2131297300;
    public static int like_hollow = 2131297301;
    public static int like_image_view = 2131297302;
    public static int like_text = 2131297305;
    public static int ll_info = 2131297326;
    public static int main_content = 2131297356;
    public static int main_content_layout = 2131297357;
    public static int message = 2131297413;
    /**
     * message, message_text_view and secondary_message_text_view each hold a different value.
     */
    public static int message_text_view = 2131297421;
    public static int name_text_view = 2131297485;
    public static int new_voice_tagline_view = 2131297502;
    public static int option_container = 2131297555;
    public static int outer_progress_bar = 2131297559;
    public static int outer_progress_bar_background = 2131297560;
    public static int overlay_text_view = 2131297568;
    /**
     * photo_slideshow and photo_slideshow_page are consecutive, 2131297598 and 2131297599, and
     * photo_top_indicator follows at 2131297600.
     */
    public static int photo_slideshow = 2131297598;
    public static int photo_slideshow_page = 2131297599;
    public static int photo_top_indicator = 2131297600;
    public static int photos_view = 2131297602;
    /**
     * play_circular_texture_view, record_auto_fit_texture_view and texture_view are three separate
     * values.
     */
    public static int play_circular_texture_view = 2131297606;
    public static int primary_text_view = 2131297629;
    /**
     * The four profile_*_labels_layout fields for basics, common, life style and personality each
     * have their own value.
     */
    public static int profile_basics_labels_layout = 2131297636;
    public static int profile_common_labels_layout = 2131297637;
    public static int profile_header_text_view = 2131297639;
    public static int profile_life_style_labels_layout = 2131297642;
    public static int profile_personality_labels_layout = 2131297643;
    public static int progress = 2131297647;
    public static int progress_bar = 2131297649;
    public static int purchase_button = 2131297666;
    public static int question = 2131297673;
    public static int rate_photo_overlay = 2131297718;
    /**
     * Shares its name with R$layout.rating_status_badge_view (2131493333). This field is
     * 2131297723, so passing one where the other is expected refers to a different entry.
     */
    public static int rating_status_badge_view = 2131297723;
    public static int rating_status_text = 2131297724;
    public static int rating_status_title = 2131297725;
    public static int record_again_button = 2131297731;
    public static int record_auto_fit_texture_view = 2131297732;
    public static int recorder_container = 2131297733;
    public static int recyclerViewFbLikes = 2131297736;
    public static int recycler_view = 2131297738;
    public static int report_layout = 2131297758;
    public static int responsive_text_view = 2131297839;
    public static int round_info_text = 2131297867;
    public static int scroll_view = 2131297886;
    public static int secondary_message_text_view = 2131297909;
    public static int secondary_text_view = 2131297910;
    public static int send_button = 2131297929;
    public static int send_container = 2131297930;
    public static int share_layout = 2131297938;
    public static int show_gifts_container = 2131297948;
    public static int similarities_layout = 2131297951;
    /**
     * Shares its name with R$layout.slideshow_info, which holds 2131493342. This one holds
     * 2131297963.
     */
    public static int slideshow_info = 2131297963;
    public static int start_rating_button = 2131298005;
    public static int stub_photo_grid = 2131298023;
    public static int subheader_text_view = 2131298024;
    public static int submit = 2131298026;
    public static int swipe_up_to_close_text_view = 2131298063;
    /**
     * tagline_view, tvTagline, layout_tagline and the voice_tagline_ fields are all separate
     * values.
     */
    public static int tagline_view = 2131298088;
    public static int text = 2131298093;
    public static int text_view = 2131298137;
    public static int texture_view = 2131298145;
    public static int title_text_view = 2131298160;
    public static int top_crown_image = 2131298210;
    public static int top_image = 2131298211;
    public static int top_percent_layout = 2131298212;
    public static int top_percent_text = 2131298213;
    public static int top_question = 2131298214;
    public static int top_tick = 2131298215;
    /**
     * The tv-prefixed fields mix camelCase and snake_case. The names must be used exactly as
     * written.
     */
    public static int tvFree = 2131298266;
    public static int tvGuessAbout = 2131298272;
    public static int tvTagline = 2131298302;
    public static int tvTitleTextFbLikes = 2131298306;
    public static int tv_common = 2131298320;
    public static int tv_distance = 2131298330;
    public static int tv_height = 2131298337;
    public static int tv_industry = 2131298340;
    public static int tv_label = 2131298343;
    public static int tv_labels_title = 2131298344;
    public static int tv_more_about = 2131298351;
    public static int tv_name_and_age = 2131298356;
    public static int tv_similarities = 2131298365;
    public static int tv_similarities_count = 2131298366;
    public static int tv_time = 2131298369;
    /**
     * txt_price, txt_price_main, txt_price_sub and txt_original_price are four separate values.
     */
    public static int txt_currency = 2131298378;
    public static int txt_desc = 2131298379;
    public static int txt_discount = 2131298380;
    public static int txt_footer = 2131298388;
    public static int txt_header = 2131298391;
    public static int txt_last_active = 2131298395;
    public static int txt_name = 2131298397;
    public static int txt_num_gifts = 2131298399;
    public static int txt_offer_time = 2131298400;
    public static int txt_original_price = 2131298401;
    public static int txt_price = 2131298402;
    public static int txt_price_main = 2131298403;
    public static int txt_price_sub = 2131298404;
    public static int txt_user_id = 2131298410;
    public static int upload = 2131298426;
    /**
     * Not the same as R$layout.vertical_stack_layout or the vertical_stack_ dimensions, which live
     * in other classes with other values.
     */
    public static int vertical_stack_view = 2131298437;
    public static int video_record_button = 2131298442;
    public static int viewpager = 2131298462;
    /**
     * new_voice_tagline_view, voice_tagline_layout, voice_tagline_player and voice_tagline_view
     * are four distinct values.
     */
    public static int voice_tagline_layout = 2131298466;
    public static int voice_tagline_player = 2131298468;
    public static int voice_tagline_view = 2131298469;
    public static int vs_text = 2131298476;
    public static int web_view = 2131298479;

    private R$id() {}
}
