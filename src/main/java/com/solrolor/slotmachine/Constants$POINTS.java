/*
 * Four fixed point amounts, 0, 100, 250 and 500, read through getters on the single INSTANCE.
 */
package com.solrolor.slotmachine;

import org.jetbrains.annotations.NotNull;

public final class Constants$POINTS {
    /**
     * As a compile-time constant it holds its value even though it is declared before INSTANCE is
     * created.
     */
    private static final int POINTS_0 = 0;

    @NotNull
    public static final Constants$POINTS INSTANCE = new Constants$POINTS();
    private static final int POINTS_100 = 100;
    private static final int POINTS_250 = 250;
    private static final int POINTS_500 = 500;

    private Constants$POINTS() {}

    public final int getPOINTS_0() {
        return POINTS_0;
    }

    public final int getPOINTS_100() {
        return POINTS_100;
    }

    public final int getPOINTS_250() {
        return POINTS_250;
    }

    public final int getPOINTS_500() {
        return POINTS_500;
    }
}
