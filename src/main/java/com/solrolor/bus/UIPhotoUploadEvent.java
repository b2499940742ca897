/*
 * Adds to BaseEvent's success flag an error message, which is null when the one-argument
 * constructor is used, and a Bundle of user data that stays settable after construction, so a
 * sender can attach request data before posting.
 */
package com.solrolor.bus;

import android.os.Bundle;

public class UIPhotoUploadEvent extends BaseEvent {
    private final String errorMessage;
    private Bundle userData;

    public UIPhotoUploadEvent(boolean success) {
        this(success, null);
    }

    public UIPhotoUploadEvent(boolean success, String errorMessage) {
        super(success);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Bundle getUserData() {
        return userData;
    }

    public void setUserData(Bundle userData) {
        this.userData = userData;
    }
}
