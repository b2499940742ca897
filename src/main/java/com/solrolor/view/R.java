package com.solrolor.view;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int expand = 2130772008;
        public static int shrink = 2130772026;
        public static int slide_in_from_bottom = 2130772027;
        public static int slide_in_from_bottom_short = 2130772029;
        public static int slide_in_from_top = 2130772030;
        public static int slide_out_to_bottom = 2130772031;
        public static int slide_out_to_bottom_short = 2130772033;
        public static int slide_out_to_top = 2130772034;

        private anim() {
        }
    }

    public static final class attr {
        public static int solrolor_alt_bg_color = 2130969617;
        public static int solrolor_block_button_accent_bg_selector = 2130969622;
        public static int solrolor_img_button_default_color = 2130969681;
        public static int solrolor_img_button_pressed_color = 2130969682;
        public static int solrolor_main_theme_color = 2130969697;
        public static int solrolor_one_touch_gift_bg = 2130969706;
        public static int solrolor_primary_text_color = 2130969724;
        public static int solrolor_similarities_gradient = 2130969740;
        public static int solrolor_tab_default_color = 2130969745;

        private attr() {
        }
    }

    public static final class color {
        public static int achievement_color_green = 2131099675;
        public static int achievement_color_orange = 2131099676;
        public static int achievement_color_purple = 2131099677;
        public static int achievement_color_red = 2131099678;
        public static int black = 2131099703;
        public static int bubble_chat_request = 2131099724;
        public static int bubble_new_matches = 2131099725;
        public static int dark_purple = 2131099776;
        public static int default_red = 2131099794;
        public static int fading_clock_default_border_color = 2131099855;
        public static int fading_clock_default_sweep_color = 2131099856;
        public static int graph_badge_text_color = 2131099870;
        public static int graph_dashed_line_color = 2131099871;
        public static int graph_solid_color = 2131099872;
        public static int green = 2131099875;
        public static int light_grey = 2131099892;
        public static int light_purple = 2131099894;
        public static int my_fragment_normal_tab_text = 2131099989;
        public static int neutral_6 = 2131099993;
        public static int neutral_7 = 2131099994;
        public static int on_golden_gradient = 2131100011;
        public static int pp_transparent = 2131100056;
        public static int previous_gold_2023_end = 2131100063;
        public static int primary = 2131100065;
        public static int primary2 = 2131100066;
        public static int radar_arc_gradient_color_first = 2131100084;
        public static int radar_arc_gradient_color_second = 2131100085;
        public static int radar_first_circle_color = 2131100086;
        public static int radar_second_circle_color = 2131100087;
        public static int radar_shrinking_circle_color = 2131100088;
        public static int radar_third_circle_color = 2131100089;
        public static int random_dot_1 = 2131100091;
        public static int random_dot_2 = 2131100092;
        public static int random_dot_3 = 2131100093;
        public static int rank_change_green = 2131100094;
        public static int rank_change_red = 2131100095;
        public static int red = 2131100097;
        public static int tab_selected = 2131100137;
        public static int theme_2023_end = 2131100144;
        public static int theme_2023_start = 2131100145;
        public static int theme_black = 2131100149;
        public static int theme_purple = 2131100153;
        public static int time_indicator_color = 2131100155;
        public static int transparency = 2131100159;
        public static int white = 2131100181;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_vertical_margin = 2131165275;
        public static int aver_italic_padding = 2131165280;
        public static int boost_started_indicator_radius = 2131165298;
        public static int cbp_default_background_stroke_width = 2131165311;
        public static int cbp_default_stroke_width = 2131165312;
        public static int colored_dots_radius_matches = 2131165322;
        public static int colored_dots_radius_request = 2131165323;
        public static int fading_clock_default_border = 2131165447;
        public static int fading_clock_default_inner_padding = 2131165448;
        public static int graph_badge_text_size = 2131165468;
        public static int graph_dash_width = 2131165469;
        public static int height_profile = 2131165477;
        public static int my_profile_content_margin_left = 2131165769;
        public static int preference_margin_left_seekbar = 2131165798;
        public static int ripple_button_action_image_margin_left = 2131165818;
        public static int ripple_button_action_image_margin_right = 2131165819;
        public static int ripple_button_action_image_size = 2131165820;
        public static int text_and_stamp_margin = 2131165852;
        public static int time_indicator_stroke_width = 2131165853;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_button_white = 2131230910;
        public static int bg_tab_bar_dot = 2131230935;
        public static int circle_gradient_white_stroke_2023 = 2131230996;
        public static int circle_tutorial = 2131231006;
        public static int cta_shape_green = 2131231082;
        public static int ic_boost_started_indicator = 2131231422;
        public static int ic_cancel_white = 2131231434;
        public static int ic_icon_boost = 2131231492;
        public static int ic_icon_interest_camera = 2131231498;
        public static int ic_icon_interest_guess = 2131231500;
        public static int ic_icon_interest_heart = 2131231501;
        public static int ic_launcher = 2131231527;
        public static int ic_png_home_swipe_selected = 2131231553;
        public static int ic_svg_home_flirt = 2131231579;
        public static int ic_svg_home_like = 2131231580;
        public static int ic_svg_home_likes_selected = 2131231581;
        public static int ic_svg_home_message = 2131231582;
        public static int ic_svg_home_message_selected = 2131231583;
        public static int ic_svg_home_profile = 2131231584;
        public static int ic_svg_home_profile_selected = 2131231585;
        public static int ic_svg_home_swipe = 2131231586;
        public static int icon_broken_image_circle = 2131231611;
        public static int logo = 2131231665;
        public static int photo_counter_background = 2131231728;
        public static int quick_wink = 2131231739;
        public static int range_seek_bar_thumb_disabled_round = 2131231742;
        public static int range_seek_bar_thumb_green = 2131231743;
        public static int range_seek_bar_thumb_green_pressed = 2131231744;
        public static int seek_bar_alt_progress = 2131231762;
        public static int seek_bar_main_progress = 2131231763;
        public static int selector_block_button_dark_grey = 2131231772;
        public static int selector_block_button_light_grey = 2131231774;
        public static int semi_circle_shape = 2131231787;
        public static int transparent_shape = 2131231819;

        private drawable() {
        }
    }

    public static final class id {
        public static int actions_layout = 2131296427;
        public static int back_progress = 2131296514;
        public static int badge1 = 2131296522;
        public static int badge2 = 2131296523;
        public static int badge3 = 2131296524;
        public static int badge4 = 2131296525;
        public static int boosted_badge_text = 2131296579;
        public static int boosted_time_indicator = 2131296582;
        public static int btn_close = 2131296635;
        public static int cancel_text_view = 2131296679;
        public static int chat_request_badge_text = 2131296724;
        public static int circular_progress_bar = 2131296742;
        public static int circular_progress_layout = 2131296743;
        public static int confirm_text_view = 2131296781;
        public static int contentLayout = 2131296799;
        public static int content_holder = 2131296803;
        public static int front_progress = 2131297042;
        public static int icon = 2131297113;
        public static int img_arrow = 2131297149;
        public static int img_medal_cut = 2131297160;
        public static int img_profile = 2131297161;
        public static int matches_badge_text = 2131297380;
        public static int max_progress = 2131297403;
        public static int negativeOption = 2131297492;
        public static int nonRoundIcon = 2131297516;
        public static int one_touch_gif_indicator = 2131297540;
        public static int one_touch_main = 2131297546;
        public static int one_touch_progress = 2131297547;
        public static int positiveOptionsLayout = 2131297620;
        public static int root_layout = 2131297865;
        public static int stub_photo_grid = 2131298023;
        public static int text = 2131298093;
        public static int textLayout = 2131298099;
        public static int text_message = 2131298132;
        public static int text_negative_action = 2131298133;
        public static int text_positive_action = 2131298134;
        public static int text_title = 2131298136;
        public static int text_view = 2131298137;
        public static int titleLayout = 2131298158;
        public static int title_text_view = 2131298160;
        public static int titledTextDivider = 2131298162;
        public static int tooltip_message_text_view = 2131298200;
        public static int tooltip_title_text_view = 2131298204;
        public static int tvText = 2131298303;
        public static int tvTitle = 2131298305;
        public static int tv_medal_name = 2131298349;
        public static int tv_progress = 2131298362;
        public static int txt_go_premium = 2131298390;
        public static int txt_sub_text = 2131298407;

        private id() {
        }
    }

    public static final class integer {
        public static int fading_clock_default_alpha = 2131361813;

        private integer() {
        }
    }

    public static final class layout {
        public static int bigger_text = 2131492945;
        public static int boost_view_top_indicators = 2131492946;
        public static int bottom_sheet = 2131492947;
        public static int bottom_sheet_item = 2131492948;
        public static int expandable_photo_grid_2 = 2131493004;
        public static int expandable_photo_grid_3 = 2131493005;
        public static int expandable_photo_grid_4 = 2131493006;
        public static int expandable_photo_grid_5 = 2131493007;
        public static int item_bottom_sheet_menu = 2131493097;
        public static int layout_achievemnt_medal = 2131493145;
        public static int layout_arc = 2131493149;
        public static int layout_bottom_sheet_menu = 2131493153;
        public static int layout_bottom_sheet_simple = 2131493154;
        public static int layout_expandable_image_view = 2131493171;
        public static int layout_purchasable_view = 2131493196;
        public static int one_touch_gift_view = 2131493289;
        public static int pausable_progress = 2131493298;
        public static int smaller_text = 2131493343;
        public static int titled_text_view = 2131493374;
        public static int toast_view = 2131493375;
        public static int toast_view_v2 = 2131493376;
        public static int view_tooltip = 2131493398;

        private layout() {
        }
    }

    public static final class string {
        public static int boost_remaining_time_hour = 2131820934;
        public static int boost_remaining_time_min = 2131820935;
        public static int boost_remaining_time_sec = 2131820936;
        public static int collect = 2131821020;
        public static int distance_cm = 2131821212;
        public static int font_sf_pro_bold = 2131821316;
        public static int font_sf_pro_medium = 2131821318;
        public static int font_sf_pro_medium_italic = 2131821319;
        public static int height = 2131821409;
        public static int in_cm = 2131821449;
        public static int ok = 2131821804;
        public static int photo_counter = 2131821864;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheet_Dialog = 2131886325;
        public static int MyDialogTheme = 2131886381;

        private style() {
        }
    }

    public static final class styleable {
        public static int AchievementMedalView_amv_color = 0;
        public static int AchievementMedalView_amv_hide_medal_name = 1;
        public static int AchievementMedalView_amv_hide_separator = 2;
        public static int AchievementMedalView_amv_medal_name = 3;
        public static int AchievementMedalView_amv_medal_name_text_size = 4;
        public static int AchievementMedalView_amv_medal_percent_text_size = 5;
        public static int AchievementMedalView_amv_progress_circle_background_color = 6;
        public static int AchievementMedalView_amv_progress_circle_margin_top = 8;
        public static int AchievementMedalView_amv_stroke_width = 9;
        public static int AchievementMedalView_amv_text_typeface = 10;
        public static int AnimatedRippleButton_delete_button_drawable = 0;
        public static int AnyTextView_typeface = 0;
        public static int BounceOnTouchLayout_animateOnTouchDown = 0;
        public static int BounceOnTouchLayout_maxBounce = 1;
        public static int BounceOnTouchLayout_minBounce = 2;
        public static int CircularProgressBar_cpb_background_progressbar_color = 0;
        public static int CircularProgressBar_cpb_background_progressbar_width = 1;
        public static int CircularProgressBar_cpb_direction = 2;
        public static int CircularProgressBar_cpb_progress = 3;
        public static int CircularProgressBar_cpb_progressbar_color = 4;
        public static int CircularProgressBar_cpb_progressbar_width = 5;
        public static int ExpandableTextView_animation_duration = 0;
        public static int FadingClockView_clock_border_color = 0;
        public static int FadingClockView_clock_border_width = 1;
        public static int FadingClockView_clock_inner_padding = 2;
        public static int FadingClockView_clock_sweep_alpha = 3;
        public static int FadingClockView_clock_sweep_color = 4;
        public static int LoadingImageView_disallowHardwareConfigInOreo = 1;
        public static int LoadingImageView_diskCacheStrategy = 2;
        public static int LoadingImageView_failureImage = 3;
        public static int LoadingImageView_placeholderImage = 6;
        public static int LoadingImageView_priority = 7;
        public static int LoadingImageView_roundAsCircle = 8;
        public static int LoadingImageView_roundedCornerRadius = 9;
        public static int LoadingImageView_skipMemoryCache = 10;
        public static int MyButton_textKerning = 0;
        public static int MyImageButtonView_default_color = 0;
        public static int MyImageButtonView_pressed_color = 1;
        public static int MyTextView_kerning = 0;
        public static int PPShadowView_shadow_centerColor = 0;
        public static int PPShadowView_shadow_firstColor = 1;
        public static int PPShadowView_shadow_lastColor = 2;
        public static int PPShadowView_shadow_orientation = 3;
        public static int RadarDiscView_radar_disc_alpha = 0;
        public static int RadarDiscView_radar_disc_duration = 1;
        public static int RadarDiscView_radar_disc_first_circle_color = 2;
        public static int RadarDiscView_radar_disc_inflate_mode = 3;
        public static int RadarDiscView_radar_disc_masking_circle_color = 4;
        public static int RadarDiscView_radar_disc_repeat_animation = 5;
        public static int RadarDiscView_radar_disc_second_circle_color = 6;
        public static int RadarDiscView_radar_disc_third_circle_color = 7;
        public static int RadarView_radar_view_arc_alpha = 0;
        public static int RadarView_radar_view_arc_angle = 1;
        public static int RadarView_radar_view_arc_color_first = 2;
        public static int RadarView_radar_view_arc_color_second = 3;
        public static int RadarView_radar_view_disc_alpha = 4;
        public static int RadarView_radar_view_first_circle_color = 5;
        public static int RadarView_radar_view_logo = 6;
        public static int RadarView_radar_view_second_circle_color = 10;
        public static int RadarView_radar_view_show_logo = 11;
        public static int RadarView_radar_view_shrinking_circle_color = 12;
        public static int RadarView_radar_view_third_circle_color = 13;
        public static int ResizedLoadingImageView_resized_height = 0;
        public static int ResizedLoadingImageView_resized_width = 1;
        public static int RippleButton_mrl_button_background = 0;
        public static int RippleButton_mrl_button_text = 1;
        public static int RippleButton_mrl_button_text_all_caps = 2;
        public static int RippleButton_mrl_button_text_capital_words = 3;
        public static int RippleButton_mrl_button_text_color = 4;
        public static int RippleButton_mrl_button_text_kerning = 5;
        public static int RippleButton_mrl_button_text_padding = 6;
        public static int RippleButton_mrl_button_text_single_line = 7;
        public static int RippleButton_mrl_button_text_size = 8;
        public static int SplashView_splash_view_disc_alpha = 0;
        public static int SplashView_splash_view_first_circle_color = 1;
        public static int SplashView_splash_view_logo = 2;
        public static int SplashView_splash_view_repeat_animation = 3;
        public static int SplashView_splash_view_second_circle_color = 4;
        public static int SplashView_splash_view_third_circle_color = 5;
        public static int StoriesProgressView_progressColor = 0;
        public static int StoriesProgressView_progressCount = 1;
        public static int StoriesProgressView_secondaryColor = 2;
        public static int TimeStampedTextView_main_text_view = 0;
        public static int TimeStampedTextView_margin_between_text = 1;
        public static int TimeStampedTextView_time_stamp_text_view = 2;
        public static int TitledTextView_android_hint = 1;
        public static int TitledTextView_android_text = 0;
        public static int TitledTextView_disabledTextColor = 2;
        public static int TitledTextView_hintTextColor = 3;
        public static int TitledTextView_showArrow = 4;
        public static int TitledTextView_textColor = 5;
        public static int TitledTextView_textEnabled = 6;
        public static int TitledTextView_title = 7;
        public static int[] AchievementMedalView = {2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655};
        public static int[] AnimatedRippleButton = {2130969037};
        public static int[] AnyTextView = {2130970225};
        public static int[] BounceOnTouchLayout = {2130968657, 2130969472, 2130969488};
        public static int[] CircularProgressBar = {2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979};
        public static int[] CropImageView = {2130968672, 2130968673, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969156, 2130969209, 2130969254};
        public static int[] ExpandableTextView = {2130968660};
        public static int[] FadingClockView = {2130968870, 2130968871, 2130968872, 2130968873, 2130968874};
        public static int[] GiftView = {2130969204, 2130969205, 2130969206};
        public static int[] LoadingImageView = {2130968855, 2130969046, 2130969047, 2130969138, 2130969249, 2130969250, 2130969783, 2130969872, 2130969949, 2130969951, 2130970009};
        public static int[] MyButton = {2130970146};
        public static int[] MyImageButtonView = {2130969035, 2130969871};
        public static int[] MyTextView = {2130969297};
        public static int[] PPShadowView = {2130969982, 2130969983, 2130969984, 2130969985};
        public static int[] PullToRefresh = {2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
        public static int[] PxBlurringView = {2130968715, 2130969057, 2130969599};
        public static int[] RadarDiscView = {2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910};
        public static int[] RadarView = {2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924};
        public static int[] ResizedLoadingImageView = {2130969943, 2130969944};
        public static int[] RippleButton = {2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538};
        public static int[] SeekBarHint = {2130968638, 2130969487, 2130969791, 2130969793, 2130970238, 2130970280};
        public static int[] SplashView = {2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037};
        public static int[] StoriesProgressView = {2130969875, 2130969876, 2130969966};
        public static int[] TimeStampedTextView = {2130969440, 2130969441, 2130970175};
        public static int[] TitledTextView = {16843087, 16843088, 2130969045, 2130969227, 2130969993, 2130970138, 2130970141, 2130970178};

        private styleable() {
        }
    }
}
