/*
 * Holds public static int resource identifiers for four slide-in and slide-out animations; the
 * private constructor prevents instantiation.
 */
package com.solrolor.common;

public final class R$anim {
    public static int anim_slide_in_left = 2130771985;
    public static int anim_slide_in_right = 2130771986;
    public static int anim_slide_out_left = 2130771987;
    public static int anim_slide_out_right = 2130771988;

    private R$anim() {
    }
}
