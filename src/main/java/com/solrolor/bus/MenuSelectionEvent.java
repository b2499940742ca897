/*
 * Event wrapping a selected menu id passed in at construction.
 */
package com.solrolor.bus;

public class MenuSelectionEvent {
    private int selectedMenuId;

    public MenuSelectionEvent(final int selectedMenu){
        selectedMenuId = selectedMenu;
    }
}
