/*
 * Groups the video chat's filter and permission enums with Report, which supplies the prefix and
 * extension for report image file names.
 */
package com.solrolor.videochat;

/**
 * Holder of the video chat's nested types.
 */
public final class VideoChat {

    public enum FilterType {
        NOFILTER,
        FILTER1,
        FILTER2,
    }

    public enum Permission {
        MICROPHONE,
        CAMERA,
        LOCATION
    }

    public static final class Report {
        public static final Report INSTANCE = new Report();
        /**
         * Fixed once when Report is first loaded, so every report file name built during one
         * process run shares this same timestamp.
         */
        public static final String FILE_NAME_PREFIX = "report_" + System.currentTimeMillis();
        public static final String FILE_NAME_EXTENSION = ".jpg";

        public final String getFILE_NAME_PREFIX() {
            return FILE_NAME_PREFIX;
        }

        public final String getFILE_NAME_EXTENSION() {
            return FILE_NAME_EXTENSION;
        }

        private Report() {}
    }

    private VideoChat() {}
}
