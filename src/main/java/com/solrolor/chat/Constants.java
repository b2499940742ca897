/*
 * Singleton holder exposing the message limit of 1000 both as a static constant and through an
 * instance getter.
 */
package com.solrolor.chat;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    public static final int MESSAGE_LIMIT = 1000;

    public final int getMESSAGE_LIMIT() {
        return MESSAGE_LIMIT;
    }

    private Constants() {
    }
}
