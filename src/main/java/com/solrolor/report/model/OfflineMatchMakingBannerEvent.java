/*
 * Marks the offline matchmaking banner as a UI_EVENT that adds no map entries.
 */
package com.solrolor.report.model;

public class OfflineMatchMakingBannerEvent extends Event {
    public OfflineMatchMakingBannerEvent() {
        super("UI_EVENT");
    }
}
