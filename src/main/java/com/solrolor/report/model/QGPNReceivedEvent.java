/*
 * Builds a UI_EVENT with a campaign id, campaign name and a fixed event name.
 */
package com.solrolor.report.model;

public class QGPNReceivedEvent extends Event {

    public QGPNReceivedEvent(String campaignName, long campaignId) {
        super("UI_EVENT");
        setCampaignId(campaignId);
        setCampaignName(campaignName);
        // The event string is stored verbatim; editing its spelling changes the value written
        // under the event key.
        setEvent("QG_PN_recevied");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * The constructor's long is boxed here, so it is always present in the map.
     */
    public void setCampaignId(Long campaignId) {
        map.put("campaignId", campaignId);
    }

    public void setCampaignName(String campaignName) {
        if (campaignName == null) {
            map.remove("campaignName");
        } else {
            map.put("campaignName", campaignName);
        }
    }

}
