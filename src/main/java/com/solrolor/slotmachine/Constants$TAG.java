/*
 * Holds two angle-bracket placeholder strings, one for language and one for a reward amount, on a
 * single INSTANCE with getters.
 */
package com.solrolor.slotmachine;

import org.jetbrains.annotations.NotNull;

public final class Constants$TAG {

    @NotNull
    public static final Constants$TAG INSTANCE = new Constants$TAG();
    /**
     * Same token as the language query value in the store Constants URLs.
     */
    @NotNull
    private static final String LANGUAGE = "<language>";
    @NotNull
    private static final String POINTS = "<reward>";

    private Constants$TAG() {}

    @NotNull
    public final String getLANGUAGE() {
        return LANGUAGE;
    }

    @NotNull
    public final String getPOINTS() {
        return POINTS;
    }
}
