/*
 * Records a bare "UI_EVENT" with no extra fields.
 */
package com.solrolor.report.model;

public class VideoChatSwipeToChat extends Event {

    public VideoChatSwipeToChat() {
        super("UI_EVENT");
    }
}
