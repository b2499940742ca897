/*
 * Records an APP_EVENT with an execution window, a tag and the fixed event name
 * JobSchedulerStarted.
 */
package com.solrolor.report.model;

public class JobSchedulerStartedEvent extends Event {

    public JobSchedulerStartedEvent(long executionWindow, String tag) {
        super("APP_EVENT");
        // The long argument is boxed to Long here, so from the constructor the stored value is
        // never null.
        setExecutionWindow(executionWindow);
        setTag(tag);
        setEvent("JobSchedulerStarted");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * Has no null check, unlike the String setters, so the value is put as given.
     */
    public void setExecutionWindow(Long executionWindow) {
        map.put("executionWindow", executionWindow);
    }

    public void setTag(String tag) {
        if (tag == null) {
            map.remove("tag");
        } else {
            map.put("tag", tag);
        }
    }

}
