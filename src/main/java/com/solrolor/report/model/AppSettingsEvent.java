/*
 * Builds an APP_EVENT from three integer notification settings and a language string. Each value
 * goes into the inherited map under a key named after its parameter.
 */
package com.solrolor.report.model;

/**
 * App settings have changed
 */

public class AppSettingsEvent extends Event {
    /**
     * Setter order does not matter, because each setter writes a separate key.
     */
    public AppSettingsEvent(int gift_match_notification, int incoming_wink_notification, int liked_viewed_notification, String language) {
        super("APP_EVENT");
        setLanguage(language);
        setLiked_viewed_notification(liked_viewed_notification);
        setGift_match_notification(gift_match_notification);
        setIncoming_wink_notification(incoming_wink_notification);
    }

    /**
     * A null language removes the key, so a value set earlier does not linger. The int setters
     * below have no null case and always overwrite their key.
     */
    public void setLanguage(String language) {
        if (language == null) {
            map.remove("language");
        } else {
            map.put("language", language);
        }
    }

    public void setLiked_viewed_notification(int liked_viewed_notification) {
        map.put("liked_viewed_notification", liked_viewed_notification);
    }

    public void setGift_match_notification(int gift_match_notification) {
        map.put("gift_match_notification", gift_match_notification);
    }

    public void setIncoming_wink_notification(int incoming_wink_notification) {
        map.put("incoming_wink_notification", incoming_wink_notification);
    }
}
