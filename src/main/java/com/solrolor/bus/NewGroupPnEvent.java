/*
 * Bus event with no fields, so posting it is the whole message.
 */
package com.solrolor.bus;

public class NewGroupPnEvent {

    public NewGroupPnEvent() {

    }
}
