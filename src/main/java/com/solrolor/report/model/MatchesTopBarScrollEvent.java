/*
 * Marks a scroll of the matches top bar as a UI_EVENT with no payload.
 */
package com.solrolor.report.model;

public class MatchesTopBarScrollEvent extends Event {
    public MatchesTopBarScrollEvent() {
        super("UI_EVENT");
    }
}
