package com.solrolor.filters;

/**
 * The private constructor leaves INSTANCE as the only object of this class.
 */
public final class FiltersConstants {
    private static final String ALL_CITIES_ID = "all_cities";
    public static final FiltersConstants INSTANCE = new FiltersConstants();

    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 50;
    public static final int MIN_HEIGHT = 0;
    public static final int MAX_HEIGHT = 250;

    /**
     * The only way to read the all-cities ID, because the field is private.
     */
    public final String getALL_CITIES_ID() {
        return ALL_CITIES_ID;
    }

    private FiltersConstants() {
    }
}
