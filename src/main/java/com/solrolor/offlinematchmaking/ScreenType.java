/*
 * Names two screen variants, GAIGAI and FLEEK, as enum constants.
 */
package com.solrolor.offlinematchmaking;

public enum ScreenType {
    GAIGAI, FLEEK
}
