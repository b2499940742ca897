/*
 * Records a bare "UI_EVENT" that adds no fields.
 */
package com.solrolor.report.model;

public class VideoChatLikeClick extends Event {

    public VideoChatLikeClick() {
        super("UI_EVENT");
    }
}
