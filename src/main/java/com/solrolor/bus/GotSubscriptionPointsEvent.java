/*
 * Holds a mutable points count, zero until the sender sets it.
 */
package com.solrolor.bus;

public class GotSubscriptionPointsEvent {
    public int points;
}
