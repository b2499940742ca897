/*
 * Event with a public user id, which stays zero until the sender sets it.
 */
package com.solrolor.bus;

public class NewMatchPnEvent {
    public long userId;
}
