/*
 * Enumerates three profile progress items; the shown code attaches no behavior to them.
 */
package com.solrolor.views;

public enum ProfileProgressInfo {
    HEIGHT,
    MIN_4_PHOTO,
    ABOUT
}
