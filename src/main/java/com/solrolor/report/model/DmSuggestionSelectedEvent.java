/*
 * Builds a UI_EVENT whose inherited map holds one entry, the fixed event name
 * DmSuggestionSelected, set in the constructor.
 */
package com.solrolor.report.model;

public class DmSuggestionSelectedEvent extends Event {

    public DmSuggestionSelectedEvent() {
        super("UI_EVENT");
        setEvent("DmSuggestionSelected");
    }

    /**
     * A null argument removes the event key rather than storing null.
     */
    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

}
