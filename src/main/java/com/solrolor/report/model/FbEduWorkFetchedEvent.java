/*
 * Records an APP_EVENT carrying a caller-supplied workAndEducation string and the fixed event name
 * FbEduWorkFetched in the inherited map.
 */
package com.solrolor.report.model;

public class FbEduWorkFetchedEvent extends Event {

    public FbEduWorkFetchedEvent(String workAndEducation) {
        super("APP_EVENT");
        setWorkAndEducation(workAndEducation);
        setEvent("FbEduWorkFetched");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Null removes the key, so passing null to the constructor leaves the map without a
     * workAndEducation entry.
     */
    public void setWorkAndEducation(String workAndEducation) {
        if (workAndEducation == null) {
            map.remove("workAndEducation");
        } else {
            map.put("workAndEducation", workAndEducation);
        }
    }

}
