package com.solrolor.videochat;

/**
 * ordinal() and compareTo follow declaration order, so reordering these constants changes both.
 */
public enum VideoChat$FilterType {
    NOFILTER,
    FILTER1,
    FILTER2,
}
