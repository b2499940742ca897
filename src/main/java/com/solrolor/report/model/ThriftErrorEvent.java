/*
 * Records a "UI_EVENT" with optional error and label strings. Each setter removes its key when
 * given null, so a missing value leaves no entry instead of a null one.
 */
package com.solrolor.report.model;

public class ThriftErrorEvent extends Event {

    public ThriftErrorEvent(String error, String label) {
        super("UI_EVENT");

        setLabel(label);
        setError(error);
    }

    public void setLabel(String label) {
        if(null == label) {
            map.remove("label");
        } else {
            map.put("label", label);
        }
    }

    public void setError(String error) {
        if(null == error) {
            map.remove("error");
        } else {
            map.put("error", error);
        }
    }
}
