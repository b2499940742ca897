/*
 * Reports push notification settings as an APP_EVENT with a channels string and an int state.
 */
package com.solrolor.report.model;

public class PushNotificationSettingsEvent extends Event {
    /**
     * The state int is always written; a null channels string leaves its key out.
     */
    public PushNotificationSettingsEvent(String channels, int state) {
        super("APP_EVENT");
        setState(state);
        setChannels(channels);
    }
    public void setState(int state) {
        map.put("state", state);
    }

    public void setChannels(String channels) {
        if (channels == null) {
            map.remove("channels");
        } else {
            map.put("channels", channels);
        }
    }
}
