package com.solrolor.bus;

/**
 * Marker event with no fields; its type alone is the signal.
 */
public class UIVerifyFillInDataEvent {
    public UIVerifyFillInDataEvent() {
        // this is a bus event. do nothing
    }
}
