/*
 * Event carrying an updated count in a public int field.
 */
package com.solrolor.bus;

public class UnseenMeActionsCountEvent {
    public int updatedCount;
    public UnseenMeActionsCountEvent(int updatedCount){
        this.updatedCount = updatedCount;
    }
}
