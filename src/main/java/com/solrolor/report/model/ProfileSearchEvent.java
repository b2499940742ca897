/*
 * Reports a profile search result as a UI_EVENT. A null status drops the "status" key, while
 * profile_count is always written, so a search with no results still records 0.
 */
package com.solrolor.report.model;

public class ProfileSearchEvent extends Event {

    public ProfileSearchEvent(final String status, final int profile_count) {

        super("UI_EVENT");

        setStatus(status);
        setProfile_count(profile_count);
    }



    public void setStatus(final String status) {

        if(status == null) map.remove("status");
        else map.put("status", status);
    }


    public void setProfile_count(final int profile_count) {

        map.put("profile_count", profile_count);
    }
}
