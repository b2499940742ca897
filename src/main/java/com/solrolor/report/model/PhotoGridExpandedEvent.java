/*
 * Reports an expanded photo grid as a UI_EVENT. The profile id is held as a string, unlike the
 * Long profile id kept in LoggerHelper.
 */
package com.solrolor.report.model;

public class PhotoGridExpandedEvent extends Event {
    public PhotoGridExpandedEvent(String profileId) {
        super("UI_EVENT");
        setProfileId(profileId);
    }

    public void setProfileId(String profileId) {
        if (profileId == null) {
            map.remove("profileId");
        } else {
            map.put("profileId", profileId);
        }
    }
}
