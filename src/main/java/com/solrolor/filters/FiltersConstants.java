/*
 * Holds fixed filter values: an ID meaning all cities, an age range of 18 to 50 and a height range
 * of 0 to 250.
 */
package com.solrolor.filters;

public final class FiltersConstants {
    public static final String ALL_CITIES_ID = "all_cities";
    /**
     * The private constructor allows only this one instance, and getALL_CITIES_ID is read through
     * it.
     */
    public static final FiltersConstants INSTANCE = new FiltersConstants();

    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 50;
    public static final int MIN_HEIGHT = 0;
    public static final int MAX_HEIGHT = 250;

    /**
     * Reads the all-cities ID.
     */
    public final String getALL_CITIES_ID() {
        return ALL_CITIES_ID;
    }

    private FiltersConstants() {
    }
}
