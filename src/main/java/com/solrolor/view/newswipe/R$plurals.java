/*
 * Holds a single static int for plurals, fb_common_interests, in a class with no instances.
 */
package com.solrolor.view.newswipe;

public final class R$plurals {
    public static int fb_common_interests = 2131689480;

    private R$plurals() {}
}
