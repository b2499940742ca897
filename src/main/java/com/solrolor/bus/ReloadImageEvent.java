/*
 * Carries a flag saying whether an image may be loaded and a screen name, both fixed at
 * construction and read through getters.
 */
package com.solrolor.bus;

public class ReloadImageEvent {
    private final boolean canLoadImage;
    private final String screenName;

    public ReloadImageEvent(boolean canLoadImage, String screenName) {
        this.canLoadImage = canLoadImage;
        this.screenName = screenName;
    }

    public boolean isCanLoadImage() {
        return canLoadImage;
    }

    public String getScreenName() {
        return screenName;
    }
}
