/*
 * Lists three report categories, each declared with an int from 0 to 2.
 */
package com.solrolor.reportuser;

public enum ReportType {
    INAPPROPRIATE_PHOTOS(0),
    SPAM(1),
    OTHER(2);

    ReportType(int value) {}
}
