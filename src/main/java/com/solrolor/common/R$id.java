/*
 * Holds static int view identifiers for a birthday text view, an OK button and two gender buttons;
 * the private constructor prevents instantiation.
 */
package com.solrolor.common;

public final class R$id {
    public static int birthdayTextView = 2131296553;
    public static int btnOk = 2131296625;
    public static int btn_female = 2131296639;
    public static int btn_male = 2131296642;

    private R$id() {
    }
}
