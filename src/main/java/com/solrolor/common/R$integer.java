/*
 * Holds static int identifiers for integer resources about admin distance and admin ages; it
 * cannot be instantiated.
 */
package com.solrolor.common;

public final class R$integer {
    public static int admin_distance = 2131361794;
    public static int female_admin_age = 2131361814;
    public static int male_admin_age = 2131361818;

    private R$integer() {
    }
}
