/*
 * Holds the static int identifier for the birthday and gender input popup layout; it cannot be
 * instantiated.
 */
package com.solrolor.common;

public final class R$layout {
    public static int popup_birthday_gender_input = 2131493303;

    private R$layout() {
    }
}
