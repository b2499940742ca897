/*
 * Event recording a tab change, with the previous and selected tab indices and the selected tab's
 * name, all in public fields.
 */
package com.solrolor.bus;

public class TabSelectedEvent {

    public int previousTab, selectedTab;
    public String selectedTabName;

    public TabSelectedEvent(int previousTab, int selectedTab, String selectedTabName) {
        this.previousTab = previousTab;
        this.selectedTab = selectedTab;
        this.selectedTabName = selectedTabName;
    }
}
