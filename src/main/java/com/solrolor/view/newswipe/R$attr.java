/*
 * Holds four static int identifiers for attributes. The private constructor blocks instances, so
 * the fields are read through the class.
 */
package com.solrolor.view.newswipe;

public final class R$attr {
    public static int solrolor_activated_text_color = 2130969612;
    public static int solrolor_boost_free_tag_background = 2130969629;
    public static int solrolor_deactivated_text_color = 2130969672;
    public static int solrolor_similarities_highlighter = 2130969741;

    private R$attr() {}
}
