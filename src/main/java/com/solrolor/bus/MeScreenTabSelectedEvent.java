/*
 * Event carrying the selected tab index as a public int.
 */
package com.solrolor.bus;

public class MeScreenTabSelectedEvent {
    public int currentTab;
    public MeScreenTabSelectedEvent(int currentTab){
        this.currentTab = currentTab;
    }
}
