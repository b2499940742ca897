/*
 * Holds fixed font tag strings as static constants, plus one shared INSTANCE whose getters return
 * the same values.
 */
package com.solrolor.urlprocessor.font;

public final class FontTags {

    public static final FontTags INSTANCE = new FontTags();

    private FontTags() {
    }

    /**
     * Matches each of the five tags below: after "#FONT_" come one or more capital letters or
     * underscores, then a closing "#". For example, "#FONT_ICON_KR#" matches as a whole.
     */
    public static final String REGEX = "#FONT_[A-Z_]+#";
    public static final String FONT_REGULAR = "#FONT_REGULAR#";
    public static final String FONT_BOLD = "#FONT_BOLD#";
    public static final String FONT_AVER = "#FONT_AVER#";
    public static final String FONT_ICON = "#FONT_ICON#";
    public static final String FONT_ICON_KR = "#FONT_ICON_KR#";

    public final String getREGEX() {
        return REGEX;
    }

    public final String getFONT_REGULAR() {
        return FONT_REGULAR;
    }

    public final String getFONT_BOLD() {
        return FONT_BOLD;
    }

    public final String getFONT_AVER() {
        return FONT_AVER;
    }

    public final String getFONT_ICON() {
        return FONT_ICON;
    }

    public final String getFONT_ICON_KR() {
        return FONT_ICON_KR;
    }

}
