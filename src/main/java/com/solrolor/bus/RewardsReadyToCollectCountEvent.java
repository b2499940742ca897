/*
 * Event carrying a total available count set by the constructor.
 */
package com.solrolor.bus;

public class RewardsReadyToCollectCountEvent {
    public int totalAvailable;

    public RewardsReadyToCollectCountEvent(int total){
        this.totalAvailable = total;
    }
}
