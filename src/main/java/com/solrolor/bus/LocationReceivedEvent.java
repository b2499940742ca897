/*
 * Mutable latitude and longitude, both 0.0 until the sender assigns them.
 */
package com.solrolor.bus;

public class LocationReceivedEvent {
    public double latitude;
    public double longitude;
}
