/*
 * Event carrying a total available count in a public int.
 */
package com.solrolor.bus;

public class ProfileActionsCountEvent {
    public int totalAvailable;

    public ProfileActionsCountEvent(int total){
        this.totalAvailable = total;
    }
}
