/*
 * Photo record with a required id and url, and an optional defaultThumbnail string that is null
 * when not sent.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Photo implements Serializable {
    @Field(name = "photoId", required = true, id = 1)
    public Integer photoId;
    @Field(name = "url", required = true, id = 2)
    public String url;
    @Field(name = "defaultThumbnail", required = false, id = 3)
    public String defaultThumbnail;

}
