package com.solrolor.bus;

/**
 * Marker event with no payload; only its type is meaningful.
 */
public class UIConfirmationFragmentActionButtonEvent {
    public UIConfirmationFragmentActionButtonEvent() {
        // this is a bus event. do nothing
    }
}
