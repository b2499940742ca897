/*
 * Pairs int arrays of attribute identifiers with int index fields that name a position in one of
 * those arrays. For example, VoiceTaglineView_button_size = 2 selects VoiceTaglineView[2], which
 * is 2130968752. An index field with no initializer holds 0 by Java's default, the first slot.
 * Because lookup is by position, inserting or reordering array entries shifts the meaning of every
 * later index field.
 */
package com.solrolor.view.newswipe;

public final class R$styleable {
    /**
     * AutoCarouselView has three entries, but only slots 1 and 2 are named here. No index field in
     * this class names slot 0.
     */
    public static int AutoCarouselView_acv_lockSliding = 1;
    public static int AutoCarouselView_acv_slideInterval = 2;
    /**
     * Left uninitialized, this field and the other bare index fields below equal 0.
     */
    public static int ChatVideoRecorderLayout_video_layout_accent_color;
    public static int ChatVideoRecorderLayout_video_progress_bar_drawable = 1;
    public static int CircleDiscountView_cdv_bg_color;
    public static int DislikeMessageLikeButtonWithTextLayout_negative_text;
    public static int DislikeMessageLikeButtonWithTextLayout_positive_text = 1;
    public static int DislikeMessageLikeButton_allowTouchEvents;
    public static int DislikeMessageLikeButton_freeTagAnimation = 1;
    public static int DislikeMessageLikeButton_layoutOption = 2;
    public static int FbLikesGridView_default_icon;
    public static int FbLikesGridView_title = 1;
    public static int FbLikesLayout_type;
    public static int FloatingMenuView_icon_color;
    public static int SolrolorWebView_enableReplaceTags;
    public static int PulseAnimationViewLight_bigPulse;
    public static int PurchaseItemView_piv_color;
    public static int RoundedWebView_cornerRadius;
    public static int VideoRecordButton_background_color;
    public static int VoiceTaglineView_button_color;
    public static int VoiceTaglineView_button_image_size = 1;
    public static int VoiceTaglineView_button_size = 2;
    public static int VoiceTaglineView_hide_progress_bar = 3;
    public static int VoiceTaglineView_layout_background_color = 4;
    public static int VoiceTaglineView_progress_bar_drawable = 5;
    /**
     * No index field in this class names any of Appbar's six positions.
     */
    public static int[] Appbar = {2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667};
    public static int[] AutoCarouselView = {2130968629, 2130968630, 2130968631};
    public static int[] ChatVideoRecorderLayout = {2130970248, 2130970249};
    public static int[] CircleDiscountView = {2130968821};
    public static int[] DislikeMessageLikeButton = {2130968641, 2130969200, 2130969310};
    public static int[] DislikeMessageLikeButtonWithTextLayout = {2130969558, 2130969795};
    public static int[] FbLikesGridView = {2130969036, 2130970178};
    public static int[] FbLikesLayout = {2130970224};
    public static int[] FloatingMenuView = {2130969245};
    public static int[] SolrolorWebView = {2130969082};
    public static int[] PulseAnimationViewLight = {2130968713};
    public static int[] PurchaseItemView = {2130969781};
    public static int[] RoundedWebView = {2130968960};
    public static int[] VideoRecordButton = {2130968694};
    /**
     * The indices 0 to 5 above cover all six entries. For example,
     * VoiceTaglineView_progress_bar_drawable = 5 reads 2130969877, the last one.
     */
    public static int[] VoiceTaglineView = {2130968750, 2130968751, 2130968752, 2130969223, 2130969315, 2130969877};

    private R$styleable() {}
}
