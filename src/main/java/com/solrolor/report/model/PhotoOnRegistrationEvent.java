/*
 * Reports a photo added during registration as an APP_EVENT with the photo number and the login
 * type.
 */
package com.solrolor.report.model;

public class PhotoOnRegistrationEvent extends Event {
    public PhotoOnRegistrationEvent(int photoNumber, String loginType) {
        super("APP_EVENT");
        setPhotoNumber(photoNumber);
        setLoginType(loginType);
    }
    /**
     * The int is boxed and always written, while a null login type removes its key.
     */
    public void setPhotoNumber(int photoNumber) {
        map.put("photoNumber", photoNumber);
    }

    public void setLoginType(String loginType) {
        if (loginType == null) {
            map.remove("loginType");
        } else {
            map.put("loginType", loginType);
        }
    }
}
