/*
 * Marks a scroll of the Instagram grid as a UI_EVENT that adds no map entries.
 */
package com.solrolor.report.model;

public class InstagramGridScrollEvent extends Event {
    public InstagramGridScrollEvent() {
        super("UI_EVENT");
    }
}
