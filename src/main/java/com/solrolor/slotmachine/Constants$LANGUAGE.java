/*
 * Holds the language codes used by the slot machine code as fixed strings on a single INSTANCE,
 * which is created once at class load behind a private constructor. Every code has a getter except
 * ENGLISH.
 */
package com.solrolor.slotmachine;

import org.jetbrains.annotations.NotNull;

public final class Constants$LANGUAGE {

    @NotNull
    public static final Constants$LANGUAGE INSTANCE = new Constants$LANGUAGE();
    @NotNull
    private static final String ENGLISH = "en";
    @NotNull
    private static final String KOREAN = "ko";
    @NotNull
    private static final String MALAY = "my";
    @NotNull
    private static final String INDONESIAN = "id";
    @NotNull
    private static final String TRADITIONAL_CHINESE = "tw";
    @NotNull
    private static final String SIMPLIFIED_CHINESE = "cn";
    /**
     * DEFAULT carries the same "en" value as ENGLISH, so code that falls back to DEFAULT gets
     * English.
     */
    @NotNull
    private static final String DEFAULT = "en";

    private Constants$LANGUAGE() {}

    @NotNull
    public final String getKOREAN() {
        return KOREAN;
    }

    @NotNull
    public final String getMALAY() {
        return MALAY;
    }

    @NotNull
    public final String getINDONESIAN() {
        return INDONESIAN;
    }

    @NotNull
    public final String getTRADITIONAL_CHINESE() {
        return TRADITIONAL_CHINESE;
    }

    @NotNull
    public final String getSIMPLIFIED_CHINESE() {
        return SIMPLIFIED_CHINESE;
    }

    @NotNull
    public final String getDEFAULT() {
        return DEFAULT;
    }
}
