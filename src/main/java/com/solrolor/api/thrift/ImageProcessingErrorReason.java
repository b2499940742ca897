/*
 * Wire codes for image processing failures: IMAGE_LIMIT_EXCEEDED is sent as 1, and findByValue
 * turns a received int back into the constant.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum ImageProcessingErrorReason
{
    IMAGE_LIMIT_EXCEEDED(1);

    private final int value;

    private ImageProcessingErrorReason(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, ImageProcessingErrorReason> map = new HashMap<Integer, ImageProcessingErrorReason>();

    public static ImageProcessingErrorReason findByValue(int value)
    {
        // Returns null for any code other than 1.
        return map.get(Integer.valueOf(value));
    }

    /**
     * Fills the lookup map once at class load; the map field is declared above, so it exists
     * before this block runs.
     */
    static
    {
        map.put(Integer.valueOf(1), IMAGE_LIMIT_EXCEEDED);
    }
}
