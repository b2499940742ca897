package com.solrolor.videochat;

public final class VideoChat$Report {
    public static final VideoChat$Report INSTANCE = new VideoChat$Report();
    /**
     * The timestamp is read once when the class initialises, so every caller gets the same prefix
     * for as long as the class stays loaded.
     */
    private static final String FILE_NAME_PREFIX = "report_" + System.currentTimeMillis();
    private static final String FILE_NAME_EXTENSION = ".jpg";

    public final String getFILE_NAME_PREFIX() {
        return FILE_NAME_PREFIX;
    }

    public final String getFILE_NAME_EXTENSION() {
        return FILE_NAME_EXTENSION;
    }

    private VideoChat$Report() {}
}
