/*
 * Builds a "UI_EVENT" record of twelve filter and profile settings, each stored as a string under
 * its own key in the inherited map. The constructor hands every argument to its matching setter.
 * Each setter either puts the value or, for null, removes the key, so a null argument leaves that
 * key absent rather than stored. The setters stay public, so a caller can change or clear one
 * field after construction.
 */
package com.solrolor.report.model;

public class SettingsChangedEvent extends Event {

    /**
     * All twelve arguments are strings, so swapping two of them at a call site compiles without
     * warning; callers must follow this parameter order, which starts with distance and ends with
     * jobList.
     */
    public SettingsChangedEvent(String distance, String fromHeight, String gender, String educationList, String filterType, String toAge, String fromAge, String allowFacebookFriendsSeeProfile, String toHeight, String cityIds, String countryCodes, String jobList) {
        super("UI_EVENT");

        // The setters run in a different order from the parameters, but each touches only its own
        // key, so the order has no effect on the result.
        setFilterType(filterType);
        setGender(gender);
        setDistance(distance);
        setFromAge(fromAge);
        setToAge(toAge);
        setCountryCodes(countryCodes);
        setAllowFacebookFriendsSeeProfile(allowFacebookFriendsSeeProfile);
        setJobList(jobList);
        setEducationList(educationList);
        setFromHeight(fromHeight);
        setToHeight(toHeight);
        setCityIds(cityIds);
    }

    public void setFilterType(String value) {
        // Null removes the key instead of storing it; for example setFilterType("x") followed by
        // setFilterType(null) leaves no "filterType" entry. Every other setter in this class
        // follows the same rule.
        if(null == value) {
            map.remove("filterType");
        } else {
            map.put("filterType", value);
        }
    }

    public void setGender(String value) {
        if(null == value) {
            map.remove("gender");
        } else {
            map.put("gender", value);
        }
    }

    public void setDistance(String value) {
        if(null == value) {
            map.remove("distance");
        } else {
            map.put("distance", value);
        }
    }

    public void setFromAge(String value) {
        if(null == value) {
            map.remove("fromAge");
        } else {
            map.put("fromAge", value);
        }
    }

    public void setToAge(String value) {
        if(null == value) {
            map.remove("toAge");
        } else {
            map.put("toAge", value);
        }
    }

    public void setCountryCodes(String value) {
        if(null == value) {
            map.remove("countryCodes");
        } else {
            map.put("countryCodes", value);
        }
    }

    public void setAllowFacebookFriendsSeeProfile(String value) {
        if(null == value) {
            map.remove("allowFacebookFriendsSeeProfile");
        } else {
            map.put("allowFacebookFriendsSeeProfile", value);
        }
    }

    public void setJobList(String value) {
        if(null == value) {
            map.remove("jobList");
        } else {
            map.put("jobList", value);
        }
    }

    public void setEducationList(String value) {
        if(null == value) {
            map.remove("educationList");
        } else {
            map.put("educationList", value);
        }
    }

    public void setFromHeight(String value) {
        if(null == value) {
            map.remove("fromHeight");
        } else {
            map.put("fromHeight", value);
        }
    }

    public void setToHeight(String value) {
        if(null == value) {
            map.remove("toHeight");
        } else {
            map.put("toHeight", value);
        }
    }

    public void setCityIds(String value) {
        if(null == value) {
            map.remove("cityIds");
        } else {
            map.put("cityIds", value);
        }
    }
}
