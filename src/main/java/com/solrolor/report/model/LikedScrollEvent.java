/*
 * Marks a scroll of the liked list as a UI_EVENT with no payload entries.
 */
package com.solrolor.report.model;

public class LikedScrollEvent extends Event {
    public LikedScrollEvent() {
        super("UI_EVENT");
    }
}
