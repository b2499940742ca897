package com.solrolor.profileinfolabel;

/**
 * Keys of the user labels stored on the profile, and the values some of them take.
 */
public final class ProfileLabels {

    private ProfileLabels() {
    }

    public enum Key {

        AUDIO_TAGLINE("audioTagline"),
        GENDER_SET("gender_set"),
        MATCHMAKER_VIDEO("mm_video");

        private final String mValue;

        Key(String value) {
            this.mValue = value;
        }

        /**
         * Returns the string given to each constant, for example "gender_set" for GENDER_SET.
         */
        public final String key() {
            return mValue;
        }
    }

    public static final class Values {

        private Values() {
        }

        /**
         * The gender the GENDER_SET label records; its text is read back as the profile's gender.
         */
        public enum GenderSet {
            MALE("male"),
            FEMALE("female");

            private final String mValue;

            GenderSet(String value) {
                this.mValue = value;
            }

            public final String value() {
                return mValue;
            }
        }
    }
}
