/*
 * Carries one final success flag, fixed when the event is constructed.
 */
package com.solrolor.bus;

public class FirebaseDBConfigLoadedEvent {
    public final boolean success;

    public FirebaseDBConfigLoadedEvent(boolean success) {
        this.success = success;
    }
}
