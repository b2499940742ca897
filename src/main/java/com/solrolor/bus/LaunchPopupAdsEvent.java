/*
 * Bus event carrying an image URL and a link for a popup ad, exposed through getters only.
 */
package com.solrolor.bus;

public class LaunchPopupAdsEvent {
    private String imageUrl;
    private String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
