/*
 * A UI_EVENT recording a button's label; a null label leaves no label key in the map.
 */
package com.solrolor.report.model;

public class ButtonPressEvent extends Event {
    public ButtonPressEvent(String label) {
        super("UI_EVENT");
        setLabel(label);
    }

    public void setLabel(String label) {
        if (label == null) {
            map.remove("label");
        } else {
            map.put("label", label);
        }
    }
}
