package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Format and size in which the device wants one rendition of an image.
 */
public class BinaryPreferences implements Serializable {
    @Field(id = 1, required = false, name = "format")
    public BinaryFormat format;
    @Field(id = 2, required = false, name = "dimensions")
    public BinaryDimensions dimensions;
    @Field(id = 3, required = false, name = "width")
    public Integer width;
    @Field(id = 4, required = false, name = "height")
    public Integer height;
}
