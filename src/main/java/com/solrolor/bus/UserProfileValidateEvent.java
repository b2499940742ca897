package com.solrolor.bus;

/**
 * Marker event carrying no data; its class is the whole message.
 */
public class UserProfileValidateEvent {
    public UserProfileValidateEvent() {
        // this is a bus event. Do nothing
    }
}
