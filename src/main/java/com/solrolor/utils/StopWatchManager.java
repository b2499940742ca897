/*
 * Times events between eventStarted and eventEnded and sends each elapsed time in milliseconds to
 * gaManager.sendTiming. initialize must run first because it creates the map both methods use. The
 * map is guarded by this object's lock.
 */
package com.solrolor.utils;

import com.solrolor.report.GAManager;

import java.util.HashMap;

public class StopWatchManager {

    private HashMap<String, StopWatchEvent> events;
    GAManager gaManager;

    public StopWatchManager(GAManager gaManager) {
        this.gaManager = gaManager;
    }

    public void initialize() {
        events = new HashMap<>();
    }

    public void eventStarted(String eventId, String eventName, String eventLabel, String eventCategory) {
        // The time is taken before locking, so waiting for the lock is not counted.
        long time = System.currentTimeMillis();
        synchronized (this) {
            // Restarting an id that is already running replaces its start time.
            events.put(eventId, new StopWatchEvent(eventId, eventName, eventCategory, eventLabel, time));
        }
    }

    public void eventEnded(String eventId) {
        long time = System.currentTimeMillis();
        StopWatchEvent event = null;

        synchronized (this) {
            if (events.containsKey(eventId)) {
                event = events.get(eventId);
                events.remove(eventId);
            }
        }

        // Unknown or already-ended ids send nothing. For example, a start at 1000 and an end at
        // 1250 sends 250. sendTiming runs outside the lock.
        if (event != null) {
            long delta = time - event.eventStart;
            gaManager.sendTiming(event.eventCategory, delta, event.eventName, event.eventLabel);
        }
    }

    private class StopWatchEvent {
        String eventId;
        String eventName;
        String eventCategory;
        String eventLabel;
        long eventStart;

        private StopWatchEvent(String eventId, String eventName, String eventCategory, String eventLabel, long eventStart) {
            this.eventId = eventId;
            this.eventName = eventName;
            this.eventCategory = eventCategory;
            this.eventLabel = eventLabel;
            this.eventStart = eventStart;
        }
    }
}
