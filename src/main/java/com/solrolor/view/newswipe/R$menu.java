/*
 * Holds a single static int, menu_chat_input_type_selector, in a class with no instances.
 */
package com.solrolor.view.newswipe;

public final class R$menu {
    public static int menu_chat_input_type_selector = 2131558404;

    private R$menu() {}
}
