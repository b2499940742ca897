/*
 * Builds a UI_EVENT holding a count and the fixed event name FlirtSuggestionsLoaded in the
 * inherited map.
 */
package com.solrolor.report.model;

public class FlirtSuggestionsLoadedEvent extends Event {

    public FlirtSuggestionsLoadedEvent(int count) {
        super("UI_EVENT");
        setCount(count);
        setEvent("FlirtSuggestionsLoaded");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Always stores the count, even zero, since the primitive has no null case.
     */
    public void setCount(int count) {
        map.put("count", count);
    }

}
