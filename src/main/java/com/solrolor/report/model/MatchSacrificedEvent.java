/*
 * Reports a sacrificed match as a UI_EVENT carrying the sacrificed user as a string and a numeric
 * value.
 */
package com.solrolor.report.model;

public class MatchSacrificedEvent extends Event {
    /**
     * The long value is boxed here, so the "value" entry is always present.
     */
    public MatchSacrificedEvent(long value, String user_sacrificed) {
        super("UI_EVENT");
        setUser_sacrificed(user_sacrificed);
        setValue(value);
    }

    public void setUser_sacrificed(String user_sacrificed) {
        if (user_sacrificed == null) {
            map.remove("user_sacrificed");
        } else {
            map.put("user_sacrificed", user_sacrificed);
        }
    }

    public void setValue(Long value) {
        map.put("value", value);
    }

}
