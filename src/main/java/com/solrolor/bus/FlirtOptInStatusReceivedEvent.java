/*
 * Event with a public opt-in flag that stays false until set.
 */
package com.solrolor.bus;

public class FlirtOptInStatusReceivedEvent {
    public boolean isOptedIn = false;
}
