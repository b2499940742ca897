/*
 * Holds two URL fragment strings on a single INSTANCE; only the claim-reward value has a getter,
 * so it is the one readable from outside.
 */
package com.solrolor.slotmachine;

import org.jetbrains.annotations.NotNull;

public final class Constants$URL {

    @NotNull
    public static final Constants$URL INSTANCE = new Constants$URL();
    @NotNull
    private static final String CLOSE_SESSION = "overlay-close";
    @NotNull
    private static final String CLAIM_REWARD = "claim-reward";

    private Constants$URL() {}

    @NotNull
    public final String getCLAIM_REWARD() {
        return CLAIM_REWARD;
    }
}
