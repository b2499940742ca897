/*
 * Event carrying an updated count in a public int.
 */
package com.solrolor.bus;

public class UnseenInterestItemsCountUpdatedEvent {
    public int updatedCount;
    public UnseenInterestItemsCountUpdatedEvent(int updatedCount){
        this.updatedCount = updatedCount;
    }
}
