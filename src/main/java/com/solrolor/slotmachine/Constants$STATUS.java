/*
 * Enum of three states with no fields, so only name and ordinal tell them apart.
 */
package com.solrolor.slotmachine;

public enum Constants$STATUS {
    SHOW,
    AVAILABLE,
    UNAVAILABLE
}
