/*
 * Response event reporting whether a phone number check succeeded, optionally carrying the phone
 * number itself.
 */
package com.solrolor.bus;

public class UIVerifyAcceptRealGiftPhoneNumberResponse {
    private String phoneNumber;
    private boolean success;

    public UIVerifyAcceptRealGiftPhoneNumberResponse(boolean success, String phoneNumber) {
        this.success = success;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Leaves phoneNumber null, so getPhoneNumber returns null for events built this way.
     */
    public UIVerifyAcceptRealGiftPhoneNumberResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
