package com.solrolor.bus;

/**
 * Base of result events: tells whether the operation succeeded.
 */
public class BaseEvent {
    private final boolean success;

    public BaseEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
