/*
 * Records a bare "UI_EVENT" with no extra fields.
 */
package com.solrolor.report.model;

public class VideoChatCallSwipeAway extends Event {

    public VideoChatCallSwipeAway() {
        super("UI_EVENT");
    }
}
