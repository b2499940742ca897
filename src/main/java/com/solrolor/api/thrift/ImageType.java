/*
 * Image categories with fixed wire codes 1 to 6, used by ImageInfo.imageType. getValue gives the
 * code to send and findByValue maps a received code back.
 */
package com.solrolor.api.thrift;

import java.util.HashMap;
import java.util.Map;

public enum ImageType
{
    AVATAR(1),
    PHOTO(2),
    ADVENTURE_TEMPLATE_FRONT(3),
    ADVENTURE_FRONT(4),
    CARD_MAIN(5),
    CARD_EXTRA(6);

    private final int value;

    private ImageType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private static final Map<Integer, ImageType> map = new HashMap<Integer, ImageType>();

    /**
     * Unknown codes such as 0 or 7 give null rather than an exception.
     */
    public static ImageType findByValue(int value)
    {
        return map.get(Integer.valueOf(value));
    }

    /**
     * Each code must be registered here as well as in the constant list; a constant added above
     * without a put here would never be found by findByValue.
     */
    static
    {
        map.put(Integer.valueOf(1), AVATAR);
        map.put(Integer.valueOf(2), PHOTO);
        map.put(Integer.valueOf(3), ADVENTURE_TEMPLATE_FRONT);
        map.put(Integer.valueOf(4), ADVENTURE_FRONT);
        map.put(Integer.valueOf(5), CARD_MAIN);
        map.put(Integer.valueOf(6), CARD_EXTRA);
    }
}
