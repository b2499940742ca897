/*
 * Holds a single static int, pulse, in a class that cannot be instantiated.
 */
package com.solrolor.view.newswipe;

public final class R$anim {
    public static int pulse = 2130772017;

    private R$anim() {}
}
