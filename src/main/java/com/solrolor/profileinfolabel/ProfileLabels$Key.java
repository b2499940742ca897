/*
 * Enumerates three label keys, each holding the fixed string that key() returns for lookups.
 */
package com.solrolor.profileinfolabel;

public enum ProfileLabels$Key {

    AUDIO_TAGLINE("audioTagline"),
    GENDER_SET("gender_set"),
    MATCHMAKER_VIDEO("mm_video");

    private final String mValue;

    ProfileLabels$Key(String value) {
        this.mValue = value;
    }

    public final String key() {
        return mValue;
    }

}
