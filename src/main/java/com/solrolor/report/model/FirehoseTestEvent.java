/*
 * Extends the base event with four test fields stored under testName, testVariant, testStartedDate
 * and locale_country_code. The constructor runs the base constructor first and then writes these
 * keys; any null argument leaves its key absent, because each setter removes rather than stores
 * null.
 */
package com.solrolor.report.model;

public class FirehoseTestEvent extends Event {
    /**
     * Parameters arrive as date, country, variant, name, in a different order from the setter
     * calls below.
     */
    public FirehoseTestEvent(String date, String country, String variant, String name) {
        super("UI_EVENT");
        setTestName(name);
        setTestVariant(variant);
        setTestStartedDate(date);
        setLocale_country_code(country);
    }

    public void setTestName(String name) {
        if (name == null) {
            map.remove("testName");
        } else {
            map.put("testName", name);
        }
    }

    public void setTestVariant(String variant) {
        if (variant == null) {
            map.remove("testVariant");
        } else {
            map.put("testVariant", variant);
        }
    }

    public void setTestStartedDate(String date) {
        if (date == null) {
            map.remove("testStartedDate");
        } else {
            map.put("testStartedDate", date);
        }
    }

    public void setLocale_country_code(String code) {
        if (code == null) {
            map.remove("locale_country_code");
        } else {
            map.put("locale_country_code", code);
        }
    }
}
