/*
 * Builds a UI_EVENT holding only an ad zone id and the fixed event name RewardVideoStarted.
 */
package com.solrolor.report.model;

public class RewardVideoStartedEvent extends Event {

    public RewardVideoStartedEvent(String adZoneId) {
        super("UI_EVENT");
        setAdZoneId(adZoneId);
        setEvent("RewardVideoStarted");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Null removes adZoneId, so the event may carry only its name.
     */
    public void setAdZoneId(String adZoneId) {
        if (adZoneId == null) {
            map.remove("adZoneId");
        } else {
            map.put("adZoneId", adZoneId);
        }
    }

}
