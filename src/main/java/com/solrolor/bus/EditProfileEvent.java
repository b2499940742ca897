/*
 * Event wrapping an int type that is fixed at construction.
 */
package com.solrolor.bus;

public class EditProfileEvent {
    private final int type;
    public EditProfileEvent(int type){
        this.type = type;
    }
}
