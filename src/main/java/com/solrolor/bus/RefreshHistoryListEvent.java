package com.solrolor.bus;

/**
 * Marker event without payload; subscribers react to its type alone.
 */
public class RefreshHistoryListEvent {
    public RefreshHistoryListEvent() {
        // this is a bus event. do nothing
    }
}
