package com.solrolor.bus;

public class RefreshMeTabFacebookData {
    /**
     * Starts false and stays so until a holder assigns it.
     */
    public boolean dataRefreshed = false;

    public RefreshMeTabFacebookData() {
        // this is a bus event. do nothing
    }
}
