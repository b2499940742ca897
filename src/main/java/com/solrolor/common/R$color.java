/*
 * Holds one static int resource identifier for a chat color; it cannot be instantiated.
 */
package com.solrolor.common;

public final class R$color {
    public static int gc_chat_color_5 = 2131099866;

    private R$color() {
    }
}
