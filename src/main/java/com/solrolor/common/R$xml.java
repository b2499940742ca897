/*
 * Holds the identifier ga_app_tracker, the same name Application.getTracker reads from R.xml; it
 * cannot be instantiated.
 */
package com.solrolor.common;

public final class R$xml {
    public static int ga_app_tracker = 2132017156;

    private R$xml() {
    }
}
