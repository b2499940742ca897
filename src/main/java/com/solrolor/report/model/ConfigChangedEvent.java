/*
 * A UI_EVENT carrying a config string under the config key; calling setConfig with null removes
 * any earlier value.
 */
package com.solrolor.report.model;

/**
 * Config changed event
 */
public class ConfigChangedEvent extends Event {
    public ConfigChangedEvent(String config) {
        super("UI_EVENT");
        setConfig(config);
    }

    public void setConfig(String config) {
        if (config == null) {
            map.remove("config");
        } else {
            map.put("config", config);
        }
    }
}
