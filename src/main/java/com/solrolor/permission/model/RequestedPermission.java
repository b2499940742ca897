/*
 * Three result states a permission request can be reported as.
 */
package com.solrolor.permission.model;

public enum RequestedPermission {
    GRANTED, DENIED, SHOW_RATIONALE
}
