/*
 * Builds a UI_EVENT with a shown count, an ad zone id and the fixed event name
 * RewardVideoFinished.
 */
package com.solrolor.report.model;

public class RewardVideoFinishedEvent extends Event {

    public RewardVideoFinishedEvent(int shown, String adZoneId) {
        super("UI_EVENT");
        setShown(shown);
        setAdZoneId(adZoneId);
        setEvent("RewardVideoFinished");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Always stored, including zero, since an int cannot be null.
     */
    public void setShown(int shown) {
        map.put("shown", shown);
    }

    public void setAdZoneId(String adZoneId) {
        if (adZoneId == null) {
            map.remove("adZoneId");
        } else {
            map.put("adZoneId", adZoneId);
        }
    }

}
