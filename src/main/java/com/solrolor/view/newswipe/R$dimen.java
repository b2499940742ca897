/*
 * Holds eight static int identifiers for dimensions, in strictly ascending value order.
 */
package com.solrolor.view.newswipe;

public final class R$dimen {
    public static int action_bar_height = 2131165272;
    public static int avatar_height = 2131165277;
    public static int daily_pick_indicator_padding_top = 2131165355;
    public static int daily_pick_indicator_text_size = 2131165356;
    public static int default_content_margin_left = 2131165359;
    public static int default_offset = 2131165367;
    /**
     * vertical_stack_topPadding and vertical_stack_translateStep are separate values. Neither is
     * computed from the other here, so changing one leaves the other as it is.
     */
    public static int vertical_stack_topPadding = 2131165893;
    public static int vertical_stack_translateStep = 2131165894;

    private R$dimen() {}
}
