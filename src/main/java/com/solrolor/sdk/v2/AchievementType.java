/*
 * Maps each achievement kind to the integer code exchanged for it, and back: getValue gives a
 * constant's code, and findByValue looks the code up in a map that is filled once when the enum
 * class is initialised.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum AchievementType {

    /**
     * Swipe first user
     */
    FIRST_SWIPE(1),

    FULL_PROFILE(2),

    /**
     * Login continuous days
     */
    CONTINUOUS_VISITS(3),

    DAILY_SWIPES(4),

    HOURLY_POINTS(5),

    /**
     * SOCIALITE badge
     */
    SOCIALITE_BADGE(6),

    /**
     * STARLETTE badge
     */
    STARLETTE_BADGE(7),

    /**
     * SUPERSTAR badge
     */
    SUPERSTAR_BADGE(8);

    private final int value;

    AchievementType(int value) {
        this.value = value;
    }

    /**
     * Get a type(int) variable that's assigned to associated data.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Filled by hand rather than from values(), so a new constant needs its own put here, or
     * findByValue returns null for its code.
     */
    private static final Map<Integer, AchievementType> map = new HashMap<Integer, AchievementType>();
    static {
        map.put(1, FIRST_SWIPE);
        map.put(2, FULL_PROFILE);
        map.put(3, CONTINUOUS_VISITS);
        map.put(4, DAILY_SWIPES);
        map.put(5, HOURLY_POINTS);
        map.put(6, SOCIALITE_BADGE);
        map.put(7, STARLETTE_BADGE);
        map.put(8, SUPERSTAR_BADGE);
    }

    /**
     * Returns null for any code outside 1..8, e.g. findByValue(9).
     */
    public static AchievementType findByValue(int value) {
        return map.get(value);
    }

}
