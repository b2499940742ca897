/*
 * Reports viewing part of a profile as a UI_EVENT with the viewed user id and the part name.
 */
package com.solrolor.report.model;

public class ProfilePartViewEvent extends Event {
    /**
     * The parameter "to" is stored under the key "to_id".
     */
    public ProfilePartViewEvent(long to, String profile_part) {
        super("UI_EVENT");
        setTo_id(to);
        setProfile_part(profile_part);
    }
    public void setTo_id(Long to_id) {
        map.put("to_id", to_id);
    }

    public void setProfile_part(String profile_part) {
        if (profile_part == null) {
            map.remove("profile_part");
        } else {
            map.put("profile_part", profile_part);
        }
    }
}
