/*
 * Profile sections NAME 1, IMAGES 2 and ADDITIONAL_INFO 3 with fixed wire codes. getValue gives a
 * code and findByValue maps it back.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum ProfilePart
{
    NAME(1),
    IMAGES(2),
    ADDITIONAL_INFO(3);

    private final int value;

    private ProfilePart(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, ProfilePart> map = new HashMap<Integer, ProfilePart>();

    /**
     * An unknown code, such as 4, returns null.
     */
    public static ProfilePart findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    static
    {
        map.put(Integer.valueOf(1), NAME);
        map.put(Integer.valueOf(2), IMAGES);
        map.put(Integer.valueOf(3), ADDITIONAL_INFO);
    }
}
