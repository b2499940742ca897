/*
 * Records a "UI_EVENT" holding one user id string under "voiceTaglineProfileUserId".
 */
package com.solrolor.report.model;

public class VoiceTaglinePlayEvent extends Event {

    public VoiceTaglinePlayEvent(String voiceTaglineProfileUserId) {
        super("UI_EVENT");

        setVoiceTaglineProfileUserId(voiceTaglineProfileUserId);
    }

    // setters
    public void setVoiceTaglineProfileUserId(String value) {
        // Null clears the key, so the id is omitted from the map rather than stored as null.
        if(null == value) {
            map.remove("voiceTaglineProfileUserId");
        } else {
            map.put("voiceTaglineProfileUserId", value);
        }
    }

}
