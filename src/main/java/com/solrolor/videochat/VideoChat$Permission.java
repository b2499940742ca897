package com.solrolor.videochat;

/**
 * Declaration order fixes the ordinals, and reordering changes them for any ordinal-based use.
 */
public enum VideoChat$Permission {
    MICROPHONE,
    CAMERA,
    LOCATION
}
