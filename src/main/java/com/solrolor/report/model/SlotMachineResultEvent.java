/*
 * Records an "APP_EVENT" holding one numeric result under the "value" key.
 */
package com.solrolor.report.model;

public class SlotMachineResultEvent extends Event {

    public SlotMachineResultEvent(long value) {
        super("APP_EVENT");

        setValue(value);
    }

    /**
     * The constructor's primitive long is boxed into this Long before it is stored.
     */
    public void setValue(Long value) {
        map.put("value", value);
    }
}
