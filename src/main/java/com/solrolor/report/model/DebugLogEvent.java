/*
 * Packs a log message, tag and type into a UI_EVENT, the same map-based Event form used by the
 * other classes in this package.
 */
package com.solrolor.report.model;

public class DebugLogEvent extends Event {
    /**
     * Parameters are (message, tag, type), while the setters run type first. A null string removes
     * its key instead of storing null.
     */
    public DebugLogEvent(String message, String tag, String type) {
        super("UI_EVENT");
        setType(type);
        setTag(tag);
        setMessage(message);
    }

    public void setType(String type) {
        if (type == null) {
            map.remove("type");
        } else {
            map.put("type", type);
        }
    }

    public void setTag(String tag) {
        if (tag == null) {
            map.remove("tag");
        } else {
            map.put("tag", tag);
        }
    }

    public void setMessage(String message) {
        if (message == null) {
            map.remove("message");
        } else {
            map.put("message", message);
        }
    }
}
