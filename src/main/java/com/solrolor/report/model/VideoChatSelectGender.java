/*
 * Records a "UI_EVENT" with one "gender" string; passing null leaves the key out rather than
 * storing null.
 */
package com.solrolor.report.model;

public class VideoChatSelectGender extends Event {

    public VideoChatSelectGender(String gender) {
        super("UI_EVENT");

        setGender(gender);
    }

    public void setGender(String value) {
        if(null == value) {
            map.remove("gender");
        } else {
            map.put("gender", value);
        }
    }
}
