/*
 * Image metadata record sent with field ids 1 to 7. Only imageIndex and crc32 are optional; the
 * other five are marked required.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ImageInfo implements Serializable
{

    @Field(name="imageId", required=true, id=1)
    public String imageId;

    @Field(name="userId", required=true, id=2)
    public Integer userId;

    @Field(name="imageType", required=true, id=3)
    public ImageType imageType;

    /**
     * Optional, so it may be null when not sent.
     */
    @Field(name="imageIndex", required=false, id=4)
    public Integer imageIndex;

    @Field(name="url", required=true, id=5)
    public String url;

    @Field(name="timestamp", required=true, id=6)
    public Long timestamp;

    /**
     * Optional Long; null when not sent.
     */
    @Field(name="crc32", required=false, id=7)
    public Long crc32;

}
