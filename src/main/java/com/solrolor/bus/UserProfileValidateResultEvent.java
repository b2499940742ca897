/*
 * Immutable bus event carrying only whether a profile validation succeeded.
 */
package com.solrolor.bus;

public class UserProfileValidateResultEvent {
    private final boolean success;

    public UserProfileValidateResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
