/*
 * Holds the static int resource identifier for the notification icon; it cannot be instantiated.
 */
package com.solrolor.common;

public final class R$drawable {
    public static int ic_notification = 2131231543;

    private R$drawable() {
    }
}
