package com.solrolor.chat;

/**
 * Represents presence of profile
 */
public enum ChatStatus {
    AVAILABLE, // Available to chat now
    /**
     * Covers everything not AVAILABLE; there is no separate busy or away state.
     */
    UNAVAILABLE
}
