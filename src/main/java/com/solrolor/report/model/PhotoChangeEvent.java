/*
 * Reports a photo change as a UI_EVENT with the change text and the photo URL, each left out when
 * null.
 */
package com.solrolor.report.model;

public class PhotoChangeEvent extends Event {
    /**
     * Both arguments are strings, so passing them in reverse order still compiles.
     */
    public PhotoChangeEvent(String change, String photoUrl) {
        super("UI_EVENT");
        setChange(change);
        setPhotoUrl(photoUrl);
    }

    public void setChange(String change) {
        if (change == null) {
            map.remove("change");
        } else {
            map.put("change", change);
        }
    }

    public void setPhotoUrl(String photoUrl) {
        if (photoUrl == null) {
            map.remove("photoUrl");
        } else {
            map.put("photoUrl", photoUrl);
        }
    }
}
