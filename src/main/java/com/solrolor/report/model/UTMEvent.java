/*
 * Records an "APP_EVENT" carrying four optional strings, kept under the keys "source", "medium",
 * "agent" and "campaignName".
 */
package com.solrolor.report.model;

public class UTMEvent extends Event {

    /**
     * Fields are stored in a different order from the parameters; each setter writes only its own
     * key, so the order does not matter. A null argument leaves that key out rather than storing
     * null.
     */
    public UTMEvent(String source, String medium, String agent, String campaignName) {
        super("APP_EVENT");

        setCampaignName(campaignName);
        setMedium(medium);
        setSource(source);
        setAgent(agent);
    }

    public void setCampaignName(String value) {
        if(null == value) {
            map.remove("campaignName");
        } else {
            map.put("campaignName", value);
        }
    }

    public void setMedium(String value) {
        if(null == value) {
            map.remove("medium");
        } else {
            map.put("medium", value);
        }
    }

    public void setSource(String value) {
        if(null == value) {
            map.remove("source");
        } else {
            map.put("source", value);
        }
    }

    public void setAgent(String value) {
        if(null == value) {
            map.remove("agent");
        } else {
            map.put("agent", value);
        }
    }
}
