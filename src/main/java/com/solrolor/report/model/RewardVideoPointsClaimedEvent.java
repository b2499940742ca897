/*
 * Builds a UI_EVENT with an ad zone id, currency name, currency amount and the fixed event name
 * RewardVideoPointsClaimed.
 */
package com.solrolor.report.model;

public class RewardVideoPointsClaimedEvent extends Event {

    /**
     * Setter order here does not matter because each writes a distinct key.
     */
    public RewardVideoPointsClaimedEvent(int currencyAmount, String currencyName, String adZoneId) {
        super("UI_EVENT");
        setAdZoneId(adZoneId);
        setCurrencyName(currencyName);
        setCurrencyAmount(currencyAmount);
        setEvent("RewardVideoPointsClaimed");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    public void setAdZoneId(String adZoneId) {
        if (adZoneId == null) {
            map.remove("adZoneId");
        } else {
            map.put("adZoneId", adZoneId);
        }
    }

    /**
     * Null currency name or ad zone id drops that key instead of storing null.
     */
    public void setCurrencyName(String currencyName) {
        if (currencyName == null) {
            map.remove("currencyName");
        } else {
            map.put("currencyName", currencyName);
        }
    }

    /**
     * The amount is always written, so zero is reported rather than omitted.
     */
    public void setCurrencyAmount(int currencyAmount) {
        map.put("currencyAmount", currencyAmount);
    }

}
